/*
 * Has the same shape as XzPPMoneyGetChannel: a title, a guide list and two XzPPMoneyTraitContent
 * sections, each null unless given.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMoneyGetDegree(
    val degreeContent: XzPPMoneyTraitContent?=null,
    val guide: List<String>?=null,
    val synthesizeContent: XzPPMoneyTraitContent?=null,
    val title: String?=null
) : Serializable
