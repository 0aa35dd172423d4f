/*
 * Serializable holder of a title and two nested parts, each null by default.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterXianTianMingPan(
    val mingCiShiYi: CharacterDec? = null,
    val qiDaYun: CharacterQiDaYun? = null,
    val title: String? = null
) : Serializable
