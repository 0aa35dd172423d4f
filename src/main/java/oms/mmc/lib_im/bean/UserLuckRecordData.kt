package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName UserLuckRecordData
 * @Description 用户幸运豆记录
 */
data class UserLuckRecordData(
    @SerializedName("per_page")
    val perPage: String? = null,
    val total: String? = null,
    val list: List<UserLuckyRecord>? = null
) : Serializable
