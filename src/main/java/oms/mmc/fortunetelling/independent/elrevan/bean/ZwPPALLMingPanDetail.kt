package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//命盘详解
data class ZwPPALLMingPanDetail(val gong_position: String? = null,//宫位
		val gong_wei: String? = null,//所在宫位
		val ming_pan_fen_xi: List<ZwPPALLMingPanFenXi>? = null,
		val part_midle: ZwPPALLPartMidle? = null,
		val part_tops: List<ZwPPALLPartTop>? = null,
		val title: String? = null,//命盘标题
		val yun_cheng_title: String? = null
) : Serializable
