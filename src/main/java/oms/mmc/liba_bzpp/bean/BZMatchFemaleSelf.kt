/*
 * Carries four nullable strings (bazi, lunar_text, name and solar_text) as one Serializable value.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchFemaleSelf(
    val bazi: String?,
    val lunar_text: String?,
    val name: String?,
    val solar_text: String?
) : Serializable
