/*
 * Wraps rows of questions, each row a list of strings, for serialization.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestQuestionBean(val questions: List<List<String>>? = null) : Serializable
