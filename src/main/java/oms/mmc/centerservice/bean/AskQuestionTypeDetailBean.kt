/*
 * Holds an AskQuestionTypeDetailData list under a cate string; AskQuestionHotBean lists the same
 * item type.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskQuestionTypeDetailBean(val cate: String? = null,
                                     val list: List<AskQuestionTypeDetailData>? = null,
                                     val question: String? = null) : Serializable
