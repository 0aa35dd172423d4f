/*
 * Holds an optional title and dec text, both null by default.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMoneyExplainContent(
    val dec: String?=null,
    val title: String?=null
) : Serializable
