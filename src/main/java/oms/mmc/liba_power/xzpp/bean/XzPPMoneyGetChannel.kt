/*
 * Holds a title, a list of guide strings and two XzPPMoneyTraitContent sections, all null by
 * default.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMoneyGetChannel(
    val guide: List<String>?=null,
    val pianCaiContent: XzPPMoneyTraitContent?=null,
    val title: String?=null,
    val zhenCaiContent: XzPPMoneyTraitContent?=null
) : Serializable
