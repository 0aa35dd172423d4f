/*
 * Holds a response made of a code, a msg and a nullable list of MoreUtilData, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class MoreUtilBean(
    val code: String? = null,
    val `data`: MutableList<MoreUtilData>? = null,
    val msg: String? = null
): Serializable
