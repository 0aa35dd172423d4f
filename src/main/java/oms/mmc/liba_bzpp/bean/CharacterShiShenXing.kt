package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Heading of the ten-god part.
 */
data class CharacterShiShenXing(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
