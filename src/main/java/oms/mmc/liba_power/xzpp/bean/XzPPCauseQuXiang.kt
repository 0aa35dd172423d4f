/*
 * Serializable holder of a title and two optional lists of strings.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * Every field defaults to null, so readers must handle absent values.
 */
data class XzPPCauseQuXiang(
    val percentageList: MutableList<String>? = null,
    val title: String? = null,
    val typeList: MutableList<String>? = null
): Serializable
