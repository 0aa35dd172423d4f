package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 职场优势
 */
data class ZwPPALLZhiChangYouShi(val yinDao0: String? = null,
								 val yinDao1: String? = null,
								 val youShi: List<ZwPPALLYouShi>? = null) : Serializable
