/*
 * Joins a question's text with its PsychologyAnswer options and a mutable selected index that
 * starts at -1.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class PsychologyAnswerItem(val answers: List<PsychologyAnswer>?,
                                val questions: String?,
                                var selectPosition: Int = -1) : Serializable
