package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The favourable-element part of the reading.
 */
data class CharacterXiYongShenPart(
    val mingCiShiYi: CharacterDec? = null,
    val title: String? = null,
    val wuXing: String? = null,
    val xiYonGShenDesc: String? = null
) : Serializable
