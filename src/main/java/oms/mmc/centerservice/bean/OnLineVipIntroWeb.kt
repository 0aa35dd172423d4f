/*
 * Gson-mapped holder for four optional strings read from the vip, vip_update, vip_chaozhi and
 * vip_chaozhi_clear JSON keys.
 */
package oms.mmc.centerservice.bean

import com.google.gson.annotations.SerializedName

data class OnLineVipIntroWeb(
    @SerializedName("vip") val vip: String?,
    @SerializedName("vip_update") val vipUpdate: String?,
    @SerializedName("vip_chaozhi") val vipChaozhi: String?,
    @SerializedName("vip_chaozhi_clear") val vipChaozhiClear: String?
)
