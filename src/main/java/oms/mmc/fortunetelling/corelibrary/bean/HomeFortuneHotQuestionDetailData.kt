/*
 * Holds one hot question's display fields; every field is a nullable String, including score and
 * test_count.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneHotQuestionDetailData(
    val comment: String?,
    val description: String?,
    val icon: String?,
    val id: String?,
    val image: String?,
    val name: String?,
    val score: String?,
    val test_count: String?,
    val type: String?
) : Serializable
