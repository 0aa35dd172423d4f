/*
 * Same shape as CharacterDec, but dec holds a single string instead of a list.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterDecStr(
    val dec: String? = null,
    val title: String? = null
) : Serializable
