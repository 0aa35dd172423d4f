package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 系统信息
 */
data class SystemMasterSystem(
    val coupon_amount: String? = null,
    val icon: String? = null,
    val number: String? = null,
    val order_amount: String? = null,
    val score: String? = null,
    val time_off: String? = null,
    val title: String? = null,
    val type: String? = null,
    val type_id: String? = null,
    val uid: String? = null
) : Serializable
