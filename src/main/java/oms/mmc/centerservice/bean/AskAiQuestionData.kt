/*
 * Pairs one category block with a list of question type entries.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionData(
    val cate: AskAiQuestionCate? = null,
    val list: List<AskAiQuestionTypeData>? = null
) : Serializable
