package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** The palm's rating: its score, its level (1 to 3) and the star text. */
data class PingFen(
    val score: Int? = null,
    val level: Int? = null,
    val msg: String? = null
) : Serializable
