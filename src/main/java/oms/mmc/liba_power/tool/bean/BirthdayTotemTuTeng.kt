/*
 * Flat set of nullable strings, including an image URL, that describe one BirthdayTotemTuTeng;
 * BirthdayTotemDec nests it as tuTeng.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemTuTeng(
    val action: String? = null,
    val essence: String? = null,
    val imgUrl: String? = null,
    val keyword: String? = null,
    val name: String? = null,
    val paraphrase: String? = null,
    val power: String? = null,
    val tag: String? = null
) : Serializable
