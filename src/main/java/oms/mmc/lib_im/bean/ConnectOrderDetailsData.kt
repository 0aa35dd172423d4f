package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Serializable, so evaluate, anchor, user and consult must be Serializable too, or serializing the
 * whole object fails. Only consult can be reassigned after construction.
 */
data class ConnectOrderDetailsData(
    val introduction: String? = null,//连接描述
    val duration: String? = null,//连接时长
    val pay_duration: Int = 0,//收费时长
    val free_duration: Int = 0,//免费时长
    val duration_minute: Int = 0,//连接实际分钟数
    val unit_price: String? = null,//单价
    val amount: String? = null,//用户应付
    val settle_type: String? = null,//结算类型
    val connect_profit: String? = null,//灵通客收益
    val is_free: Boolean = false,//是否是免费
    val extend: String? = null,//扩展字段
    val evaluate: OrderEvaluate? = null,//评价
    val anchor: Anchor? = null,//主播基础信息
    val user: OrderUser? = null,//用户基础信息
    var consult: Consult? = null,//连接
) :Serializable
