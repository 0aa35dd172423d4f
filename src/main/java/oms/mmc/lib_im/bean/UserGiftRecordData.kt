package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName UserGiftRecordData
 * @Description 用户礼物记录
 */
data class UserGiftRecordData(
    @SerializedName("per_page")
    val perPage: String? = null,
    val total: String? = null,
    val list: List<UserGiftRecord>? = null
) : Serializable
