package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//幸运区域
data class ZwPPALLLuckyInfo(val luckyText: String? = null,
		val luckyValue: String? = null,
		val titleText: String? = null) : Serializable//标题
