package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//命盘分析
data class ZwPPALLMingPanFenXi(val fen_xi: List<ZwPPALLFenXiX>? = null,
		val title: String? = null,
		val yin_dao: String? = null//引导
) : Serializable
