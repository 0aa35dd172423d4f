package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 小限运程-运
 * */
data class ZwPPALLLiuYueYunCheng(val googView: List<ZwPPALLGoogView>? = null,//附加信息
		val guideToLiuNian: String? = null,//旁支描述
		val topView: ZwPPALLTopView? = null) : Serializable//顶部描述
