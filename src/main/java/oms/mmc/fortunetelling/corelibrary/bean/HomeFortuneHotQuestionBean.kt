/*
 * Response envelope for hot questions, with nullable code, msg and data.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneHotQuestionBean (
        val code: String?,
        val data: HomeFortuneHotQuestionData?,
        val msg: String?
):Serializable
