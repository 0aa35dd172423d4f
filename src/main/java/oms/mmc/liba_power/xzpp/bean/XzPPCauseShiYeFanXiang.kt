package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 事业方向
 *
 */
data class XzPPCauseShiYeFanXiang(
    val analysis: XzPPCauseAnalysi? = null,
    val explain: String? = null,
    val industry: XzPPCauseAnalysi? = null,
    val title: String? = null,
    val type: XzPPCauseAnalysi? = null
): Serializable
