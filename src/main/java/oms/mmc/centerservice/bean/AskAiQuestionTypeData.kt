/*
 * Groups a category's name, question text, sample and a list of AskAiQuestionDetail entries; every
 * field is nullable.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionTypeData(
    val cate: String? = null,
    val cate_name: String? = null,
    val list: List<AskAiQuestionDetail>? = null,
    val portrait: String? = null,
    val question: String? = null,
    val write_demo: String? = null
) : Serializable
