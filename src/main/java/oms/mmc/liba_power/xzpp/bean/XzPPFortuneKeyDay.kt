package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * A key day of one section; gudie holds the advice lines for it. The home month tab reads a group
 * of key days as a title with its days (tag and rangeDay) in dec.
 */
data class XzPPFortuneKeyDay(
    val tag: String? = null,
    val rangeDay: String? = null,
    val gudie: List<String>? = null,
    val title: String? = null,
    val dec: List<XzPPFortuneDec>? = null
) : Serializable
