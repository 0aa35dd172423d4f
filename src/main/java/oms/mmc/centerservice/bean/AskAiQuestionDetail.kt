/*
 * Holds one question's section, text content and sign id, each a nullable string.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionDetail(
        val cate: String? = null,// 问题分区
        val content: String? = null,// 内容
        val sign_id: String? = null// 问题标识
) : Serializable
