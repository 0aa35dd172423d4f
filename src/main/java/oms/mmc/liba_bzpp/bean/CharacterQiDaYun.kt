package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The start of the ten-year luck: its text and the explanation of the terms.
 */
data class CharacterQiDaYun(
    val baZiDaYun: String? = null,
    val mingCiShiYi: CharacterDec? = null,
    val title: String? = null
) : Serializable
