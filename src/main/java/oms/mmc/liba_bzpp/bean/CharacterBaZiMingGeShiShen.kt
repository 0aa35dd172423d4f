/*
 * Serializable holder for a shiShenXing, its content list and a title, all nullable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterBaZiMingGeShiShen(
    val shiShenXing: CharacterShiShenXing? = null,
    val shiShenXingContentList: List<CharacterShiShenXingContent?>? = null,
    val title: String? = null
) : Serializable
