/*
 * Holds a question, a portrait string and a list of category details.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionCate(
    val list: List<AskAiQuestionCateDetail>? = null,
    val portrait: String? = null,
    val question: String? = null
) : Serializable
