/*
 * Holds two nullable strings and a nullable BzPPALLYunChengX list, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLLiuYueYunCheng(
	val liu_yue_index: String? = null,
	val nian_fen: String? = null,
	val yun_cheng: List<BzPPALLYunChengX>? = null
) : Serializable
