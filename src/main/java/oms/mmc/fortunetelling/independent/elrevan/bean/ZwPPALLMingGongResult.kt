package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//命宫模块
data class ZwPPALLMingGongResult(val bottomText: ZwPPALLBottomTextXXXX? = null,//底部标志文字
		val centerText_xiaoxian: String? = null,//中间文字描述
		val topText: List<ZwPPALLTopTextXXXX>? = null) : Serializable//顶部文字
