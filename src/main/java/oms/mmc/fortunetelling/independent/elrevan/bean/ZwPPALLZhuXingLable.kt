package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 主星标签
 */
data class ZwPPALLZhuXingLable(val id: String? = null,
							   val lable: List<String>? = null,
							   val zhuxing: String? = null) : Serializable
