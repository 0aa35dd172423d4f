package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One ten-god entry of the character reading.
 */
data class CharacterShiShenXingContent(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
