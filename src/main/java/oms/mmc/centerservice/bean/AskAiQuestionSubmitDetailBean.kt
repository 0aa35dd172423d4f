/*
 * Holds a question's detail text, sample texts and a nested explanation. Every field defaults to
 * null, and the nested type is also Serializable.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionSubmitDetailBean(
    val cate: String? = null,
    val content: String? = null,
    val id: String? = null,
    val record_type: String? = null,
    val sign_id: String? = null,
    val title_demo: String? = null,
    val write_demo: String? = null,
    val cate_name: String? = null,
    val foot_desc: String? = null,
    val explain: AskAiQuestionSubmitDetailData? = null
) : Serializable
