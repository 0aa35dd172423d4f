package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so an instance can be built with no
 * arguments and any key absent from the source data stays null; Serializable lets the record be
 * passed whole between screens.
 */
data class AskOrderItem(
	val amount_symbol: String? = null, // 付款金额
	val avatar: String? = null, // 头像
	val divide: String? = null, // 分成
	val divide_amount: String? = null, // 分成金额
	val divide_amount_symbol: String? = null, // 分成金额
	val duration: String? = null, // 时长
	val duration_day: String? = null, // 有效时长
	val end_at: String? = null, // 结束时间
	val first_settlement: String? = null, // 一次分账
	val id: String? = null, // 问神记录id
	val nickname: String? = null, // 昵称
	val order_id: String? = null, // 订单id
	val package_name: String? = null, // 订单名称
	val paid_amount: String? = null, // 实付金额
	val paid_at: String? = null, // 付款时间
	val second_settlement: String? = null, // 二次分账
	val start_at: String? = null, // 开始时间
	val type: String? = null, // 类型
	val type_name: String? = null, // 问神方式
	val user_id: String? = null, // 大师id
	val is_service_format: String? = null,
	val service_button: String? = null // 服务按钮
) : Serializable
