/*
 * A Serializable data class of five nullable strings; angle is held as a String, not a number.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPDetailXingXingLuoDian(
    val angle: String? = null,
    val constellation: String? = null,
    val gongWei: String? = null,
    val xingXing: String? = null,
    val xingZuo: String? = null
) : Serializable
