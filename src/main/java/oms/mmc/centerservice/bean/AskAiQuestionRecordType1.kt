/*
 * Holds one person's birth date, gender, name and birth period as nullable strings.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionRecordType1(
    val birthday: String? = null,// 出生日期
    val gender: String? = null,// 性别
    val name: String? = null,// 姓名
    val default_hour: String? = null// 出生时段
) : Serializable
