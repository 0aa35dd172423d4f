/*
 * Describes one category by name, sign and open flag, each a nullable string.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionCateDetail(
    val cate_name: String? = null,// 类别名称
    val cate_sign: String? = null,// 子类标识
    val is_open: String? = null// 是否开通
) : Serializable
