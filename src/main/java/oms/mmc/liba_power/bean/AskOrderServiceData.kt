package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so amounts and times need parsing, and
 * absent keys leave null.
 */
data class AskOrderServiceData(
    val order_id: String? = null,//订单id
    val package_name: String? = null,//套数
    val paid_amount: String? = null,//付款金额
    val paid_at: String? = null,//付款时间
    val user_id: String? = null,//用户id
    val anchor_user_id: String? = null,//主播id
    val action: String? = null,//跳转type为外链
    val title: String? = null,//跳转标题
) : Serializable
