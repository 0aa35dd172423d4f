/*
 * Serializable holder of a title and its dec text, both nullable.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseAnalysi(
    val dec: String? = null,
    val title: String? = null
): Serializable
