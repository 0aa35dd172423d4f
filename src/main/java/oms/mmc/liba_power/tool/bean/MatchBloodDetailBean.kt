/*
 * Carries a match result: a list of titled content entries plus the describe, nan, nv and score
 * strings.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MatchBloodDetailBean(val content: List<MatchBloodDetailContent>? = null,
                                val describe: String? = null,
                                val nan: String? = null,
                                val nv: String? = null,
                                val score: String? = null) : Serializable
