/*
 * Holds a question's category, text, example and id; every field may be null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionSubmitBean(
    val cateName: String? = null,
    val cate: String? = null,
    val question: String? = null,
    val questionExample: String? = null,
    val questionId: String? = null
) : Serializable
