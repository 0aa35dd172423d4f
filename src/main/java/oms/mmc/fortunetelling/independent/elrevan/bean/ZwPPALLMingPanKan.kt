package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 命盘重点看
 * */
data class ZwPPALLMingPanKan(val centerText: ZwPPALLCenterTextXXX? = null,//中间描述
		val twelveGong: List<ZwPPALLTwelveGongXXX>? = null//十二宫
) : Serializable
