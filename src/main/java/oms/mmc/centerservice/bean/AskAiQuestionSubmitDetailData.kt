/*
 * Holds a nested explanation: a description plus an optional list of rule strings.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionSubmitDetailData(
    val desc: String? = null,
    val rule: List<String>? = null
) : Serializable
