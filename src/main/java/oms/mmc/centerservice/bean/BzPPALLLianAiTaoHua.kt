/*
 * Holds a nullable string and a nullable BzPPALLTaoHua list, each null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLLianAiTaoHua (

	val fen_xi : String? = null,
	val tao_hua : List<BzPPALLTaoHua>? = null
) : Serializable
