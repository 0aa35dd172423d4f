/*
 * Serializable pairing of a nullable Int with a nullable list of FortuneYearDetailYunCheng.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class FortuneYearDetailBean(
    val nian_fen: Int? = null,
    val yun_cheng: List<FortuneYearDetailYunCheng>? = null
) : Serializable
