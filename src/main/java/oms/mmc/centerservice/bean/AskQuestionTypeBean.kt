/*
 * Wraps an optional AskQuestionTypeData list with portrait and question strings, all null by
 * default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskQuestionTypeBean(val list: List<AskQuestionTypeData>? = null, val portrait: String? = null, val question: String? = null) : Serializable
