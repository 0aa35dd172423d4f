/*
 * One page of order records plus paging counts; every field may be null.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * One order record whose amounts, counts and times are nullable strings, so callers must
 * null-check and parse them before any arithmetic.
 */
data class AskOrderWenData(
    val amount: String? = null,
    val id: String? = null,
    val order_sn: String? = null,
    val paid_at: String? = null,
    val question_id: String? = null,
    val quick_type: String? = null,
    val status: String? = null,//订单状态
    val total_num: String? = null,//总数
    val used_num: String? = null
) : Serializable
