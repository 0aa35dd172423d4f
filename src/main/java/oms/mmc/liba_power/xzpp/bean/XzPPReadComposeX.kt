/*
 * Groups four nullable string lists named one to four, each defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadComposeX(
    val four: List<String>? = null,
    val one: List<String>? = null,
    val three: List<String>? = null,
    val two: List<String>? = null
): Serializable
