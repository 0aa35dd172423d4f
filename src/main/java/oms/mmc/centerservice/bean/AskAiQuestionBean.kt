/*
 * Serializable response envelope holding code, msg and question data, each null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionBean(
    val code: String? = null,
    val data: AskAiQuestionData? = null,
    val msg: String? = null,
) : Serializable
