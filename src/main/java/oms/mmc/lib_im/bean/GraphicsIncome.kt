package oms.mmc.lib_im.bean

import java.io.Serializable

/** 收益总数据 */
data class GraphicsIncome(
	val graphics_amount: String? = null,//已结算
	val graphics_amount_format: String? = null,//已结算格式化
	val graphics_profit: String? = null,//未结算金额
	val graphics_profit_format: String? = null,//未结算金额格式化
	val month_settlement_amount: String? = null,//本月已结算金额
	val month_unsettlement_amount: String? = null,//本月未结算金额
):Serializable
