package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * A picture item: title, dec and its image url.
 */
data class CausePlugDecStr(
    val dec: String? = null,
    val title: String? = null
) : Serializable
