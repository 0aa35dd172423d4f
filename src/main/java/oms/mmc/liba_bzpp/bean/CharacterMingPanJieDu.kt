package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Reading of the chart: favourable elements, stem/branch relations, the remedy plan.
 */
data class CharacterMingPanJieDu(
    val buQuanFangAn: CharacterBuQuanFangAn? = null,
    val ganZhiGuanXi: CharacterGanZhiGuanXi? = null,
    val title: String? = null,
    val xiYongShenPart: CharacterXiYongShenPart? = null
) : Serializable
