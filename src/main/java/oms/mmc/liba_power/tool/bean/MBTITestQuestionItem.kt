/*
 * Holds one question's strings and the index a user selected.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

/**
 * selectPosition is mutable and starts at -1 until a position is assigned.
 */
data class MBTITestQuestionItem(val list: List<String>? = null,
                                var selectPosition: Int = -1) : Serializable
