/*
 * Holds a nullable string and a nullable BzPPALLYunCheng list, both defaulting to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLLiuNianYunCheng(
	val nian_fen: String? = null,
	val yun_cheng: List<BzPPALLYunCheng>? = null
) : Serializable
