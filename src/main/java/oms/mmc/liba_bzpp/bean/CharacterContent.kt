package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One step of the remedy plan, with up to two links.
 */
data class CharacterContent(
    val content: List<String>? = null,
    val title: String? = null,
    val url: List<String>? = null,
    val urlDesc: List<String>? = null
) : Serializable
