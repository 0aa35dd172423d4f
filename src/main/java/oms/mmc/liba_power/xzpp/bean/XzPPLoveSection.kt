/*
 * Groups an optional title with an optional list of content strings.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveSection(
    val contents: List<String>? = null,
    val title: String? = null,
) : Serializable
