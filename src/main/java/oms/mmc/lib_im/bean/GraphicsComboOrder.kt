package oms.mmc.lib_im.bean

import java.io.Serializable

/** 图文订单 */
data class GraphicsComboOrder(
	val order_id: String? = null,//订单ID
	val duration: String? = null,//订单时长
	val paid_amount: String? = null,//支付金额
	val paid_at: String? = null,//支付时间
	val start_at: String? = null,//套餐生效开始时间
	val end_at: String? = null,//套餐生效结束时间
	val user_id: String? = null,//用户ID
	val surplus_duration: String? = null,//订单剩余时长
	val effect_duration: String? = null,//套餐总时长
	val avatar: String? = null,//头像
	val nickname: String? = null,//昵称
	val type_name: String? = null,//支付方式
	val type: String? = null,//支付类型
	val duration_day: String? = null,//剩余时长
	val divide_amount: String? = null,//实际分成
	val divide_amount_symbol: String? = null,//实际分成格式化
	val amount_symbol: String? = null,//支付金额
	val first_settlement: String? = null,//第一笔分成结算
	val second_settlement: String? = null,//第二笔分成结算
):Serializable
