package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * 紫微：大吉大凶
 *
 */
data class ZwPPALLGoogView(
        val guanjianContent: List<String>? = null,
        val mingGongResult: ZwPPALLMingGongResult? = null,
        val right: List<ZwPPALLRightX>? = null,
        val starScore: String? = null,
        val title: String? = null,
        val totalScore: Int? = null,
        val yunShiContent: List<String>? = null,
        val yunShiScore: Int? = null
) : Serializable
