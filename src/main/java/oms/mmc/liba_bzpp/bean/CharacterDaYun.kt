/*
 * Serializable record of nullable strings, an untyped liuNian value and a tgdz list of
 * CharacterDecHasColor entries; every field defaults to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CharacterDaYun(
    val age: String? = null,
    val changSheng: String? = null,
    val liuNian: Any? = null,
    val shiShen: String? = null,
    val shiShenColor: String? = null,
    val tgdz: List<CharacterDecHasColor>? = null,
    val year: String? = null
) : Serializable
