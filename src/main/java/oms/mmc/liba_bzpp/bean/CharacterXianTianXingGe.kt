/*
 * Serializable holder of a title and two CharacterDec parts, each defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterXianTianXingGe(
    val title: String? = null,
    val xingGeQueDian: CharacterDec? = null,
    val xingGeYouDian: CharacterDec? = null
) : Serializable
