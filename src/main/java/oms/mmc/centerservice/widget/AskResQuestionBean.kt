/*
 * Serializable holder for a question list; type defaults to "1", other fields to null.
 */
package oms.mmc.centerservice.widget

import java.io.Serializable

data class AskResQuestionBean(
    val type: String? = "1",
    val anchor_user_id: String? = null,
    val list: List<AskResQuestionData>? = null,
    val open_module: List<String>? = null,
) : Serializable
