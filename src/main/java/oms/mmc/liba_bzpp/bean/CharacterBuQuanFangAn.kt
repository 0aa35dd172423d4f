/*
 * Serializable bean with an optional title, remark and list of nullable content entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterBuQuanFangAn(
    val content: List<CharacterContent?>? = null,
    val remark: String? = null,
    val title: String? = null
) : Serializable
