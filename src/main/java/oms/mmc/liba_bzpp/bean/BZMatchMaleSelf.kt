/*
 * Has the same four nullable strings as BZMatchFemaleSelf, but is a separate Serializable type.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchMaleSelf(
    val bazi: String?,
    val lunar_text: String?,
    val name: String?,
    val solar_text: String?
) : Serializable
