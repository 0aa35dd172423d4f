package oms.mmc.centerservice.widget

import java.io.Serializable

/**
 * One ask-question entry; implements Serializable so it can travel in a Bundle or Intent.
 */
data class AskResQuestionData(
    val cate: String? = null,
    val content: String? = null,
    val id: String? = null,
    val record_type: String? = null,
    val sign_id: String? = null
) :  Serializable
