/*
 * Holds optional fields for XzPPMainData.hePan, including a nullable list of XzPPMainScore
 * entries.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainHePan(
    val generalScore: Int? = null,
    val itsName: String? = null,
    val name: String? = null,
    val score: List<XzPPMainScore>? = null,
):Serializable
