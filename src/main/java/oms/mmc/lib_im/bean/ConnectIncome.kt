package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 分成的钱数据
 *
 */
data class ConnectIncome(
    val connect_num: String? = null,
    val connect_time: String? = null,
    val connect_all_time: String? = null,
    val connect_free_time: String? = null,
    val connect_amount_format: String? = null,
    val connect_amount: String? = null,
    val connect_profit: String? = null,
    val connect_profit_format: String? = null
) : Serializable
