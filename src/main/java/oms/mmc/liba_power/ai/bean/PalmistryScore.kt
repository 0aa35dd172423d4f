package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** One energy score of the palm: its name and score. */
data class PalmistryScore(
    val name: String? = null,
    val score: Int? = null
) : Serializable
