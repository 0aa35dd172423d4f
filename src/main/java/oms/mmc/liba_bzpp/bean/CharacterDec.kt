/*
 * Serializable pair of an optional title and an optional list of dec lines.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterDec(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
