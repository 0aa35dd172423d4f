/*
 * Serializable entry pairing one nullable string with a nullable list of strings.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class FortuneYearDetailYunCheng(
    val biao_ti: String? = null,
    val fen_xi: List<String>? = null
) : Serializable
