/*
 * Score is held as a String, unlike XzPPMainHePan.generalScore, which is an Int.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainScore(
    val score: String? = null,
    val title: String? = null
):Serializable
