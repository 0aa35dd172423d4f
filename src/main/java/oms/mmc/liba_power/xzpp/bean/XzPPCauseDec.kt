/*
 * Pairs a type and a yaoQiu string with an optional XzPPCauseAnalysi canKao.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseDec(
    val canKao: XzPPCauseAnalysi? = null,
    val type: String? = null,
    val yaoQiu: String? = null
): Serializable
