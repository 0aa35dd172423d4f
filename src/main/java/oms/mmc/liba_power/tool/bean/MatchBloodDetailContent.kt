/*
 * One titled entry with its description, held in MatchBloodDetailBean's content list.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MatchBloodDetailContent(val desc: String? = null,
                                   val title: String? = null) : Serializable
