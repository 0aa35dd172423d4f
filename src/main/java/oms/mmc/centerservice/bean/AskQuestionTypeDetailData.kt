/*
 * Serializable question entry whose fields are all nullable, with a derived question text that is
 * never null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskQuestionTypeDetailData(
        val cate: String? = null,
        val cate_name: String? = null,
        val content: String? = null,
        val id: String? = null,
        val record_type: String? = null,
        val sign_id: String? = null
) : Serializable
{
    val question: String
        get()
        {
            // Record type "4" always yields empty text, even when content is present.
            return when (record_type == "4") {
                true -> ""
                else -> content ?: ""
            }
        }
}
