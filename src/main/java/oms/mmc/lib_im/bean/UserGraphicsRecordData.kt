package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName UserGraphicsRecordData
 * @Description 用户图文档期记录
 */
data class UserGraphicsRecordData(
    @SerializedName("per_page")
    val perPage: String? = null,
    val total: String? = null,
    val list: List<UserGraphicsRecord>? = null
) : Serializable
