package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 感情婚姻
 */
data class BzPPALLGanQingHunYin(val gan_qing_hun_yin_fen_xi: List<String>? = null,
                                val jie_shu_yu: String? = null,
                                val wai_mao: String? = null,
                                val xing_ge: String? = null,
                                val yin_dao_yu: String? = null
): Serializable
