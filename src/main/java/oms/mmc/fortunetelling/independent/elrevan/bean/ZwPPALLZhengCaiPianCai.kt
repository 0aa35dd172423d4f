package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 获取方向分析
 */
data class ZwPPALLZhengCaiPianCai(val fenXi: List<ZwPPALLFenXi>? = null,
								  val yinDao0: String? = null,
								  val yinDao1: String? = null) : Serializable
