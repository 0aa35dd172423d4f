/*
 * Serializable record of nullable fields, all defaulting to null; shiYi nests a CharacterDec, and
 * colorBaZiPan is untyped as Any.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterGanZhiGuanXi(
    val colorBaZiPan: Any? = null,
    val desc: List<String>? = null,
    val diZhiGuanXi: String? = null,
    val shiYi: CharacterDec? = null,
    val tianGanGuanXi: String? = null,
    val title: String? = null
) : Serializable
