/*
 * Holds the same four personal fields as AskAiQuestionRecordType1, plus a phone number.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskAiQuestionRecordType3(
    val birthday: String? = null,// 出生日期
    val gender: String? = null,// 性别
    val name: String? = null,// 姓名
    val default_hour: String? = null,// 出生时段
    val phone: String? = null// 手机号
) : Serializable
