/*
 * Describes one hot question: record_type alone is an Int, and the other fields are nullable
 * strings.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeAskHotQuestionData(
    val cate: String? = null,
    val content: String? = null,
    val id: String? = null,
    val record_type: Int? = null,
) : Serializable
