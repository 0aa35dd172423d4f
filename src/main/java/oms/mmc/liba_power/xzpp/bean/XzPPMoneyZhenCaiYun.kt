/*
 * Serializable holder pairing a title and guide lines with three trait content sections.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * Every property defaults to null.
 */
data class XzPPMoneyZhenCaiYun(
    val beneficialContent: XzPPMoneyTraitContent? = null,
    val guide: List<String>? = null,
    val harmfulContent: XzPPMoneyTraitContent? = null,
    val title: String? = null,
    val traitContent: XzPPMoneyTraitContent? = null
) : Serializable
