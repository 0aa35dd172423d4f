/*
 * Bundles a title, a description and an optional AskQuestionTypeDetailData list, all null by
 * default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskQuestionHotBean(val title: String? = null, val list: List<AskQuestionTypeDetailData>? = null, val desc: String? = null) : Serializable
