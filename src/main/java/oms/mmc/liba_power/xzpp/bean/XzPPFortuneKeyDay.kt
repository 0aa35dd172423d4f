package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * A key day of one section; gudie holds the advice lines for it.
 */
data class XzPPFortuneKeyDay(
    val tag: String? = null,
    val rangeDay: String? = null,
    val gudie: List<String>? = null
) : Serializable
