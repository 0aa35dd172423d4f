/*
 * Wraps one nullable quick_id value, which is null when it is not given.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionSubmitResult(
    val quick_id: String? = null
) : Serializable
