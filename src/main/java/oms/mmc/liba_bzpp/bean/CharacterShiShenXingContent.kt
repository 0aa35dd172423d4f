package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One ten-god entry of the character reading.
 */
data class CharacterShiShenXingContent(
    val dec: List<CharacterDecStr>? = null,
    val title: String? = null
) : Serializable
