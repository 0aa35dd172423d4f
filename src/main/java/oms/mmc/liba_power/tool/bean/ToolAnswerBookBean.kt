/*
 * Holds question, answerEn and answerZh strings; all default to null, so a no-argument constructor
 * exists.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolAnswerBookBean(val answerEn:String? = null , val answerZh:String? = null , val question: String? = null): Serializable
