package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 个人格局
 *
 */
data class XzPPCauseGeJu(
    val analysis: MutableList<XzPPCauseAnalysi>? = null,
    val explain: String? = null,
    val title: String? = null
): Serializable
