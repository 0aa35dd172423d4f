package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 总览：别人印象
 */
data class BzPPALLBieRenYinXiang(
	val biao_ti: String? = null,
	val biao_xian: List<String>? = null,
	val jian_yi: List<String>? = null,
	val kan_fa: List<String>? = null
): Serializable
