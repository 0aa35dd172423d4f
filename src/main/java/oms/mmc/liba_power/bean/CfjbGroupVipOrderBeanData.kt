package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * A page of the user's 招财进宝 group (cfjb) VIP orders (/live/group/order), written from its
 * caller, AskOrderListVM.requestServiceData: each order's number, pay time, amount, id and group
 * code.
 */
data class CfjbGroupVipOrderBeanData(
    val current_page: String? = null,
    val list: List<CfjbGroupVipOrderData>? = null,
    val total: String? = null,
) : Serializable

data class CfjbGroupVipOrderData(
    val id: String? = null,
    val order_sn: String? = null,
    val paid_at: String? = null,
    val amount: String? = null,
    val code: String? = null,
) : Serializable
