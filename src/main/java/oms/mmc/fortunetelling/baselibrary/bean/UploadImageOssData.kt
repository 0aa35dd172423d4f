package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/** An uploaded image: the address it can be fetched from. */
data class UploadImageOssData(val url: String? = null) : Serializable
