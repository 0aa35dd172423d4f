package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * A key stretch of the month: its label (tag), the days it covers (rangeDay) and its reading (dec).
 */
data class XzPPFortuneDec(
    val tag: String? = null,
    val rangeDay: String? = null,
    val dec: List<String>? = null
) : Serializable
