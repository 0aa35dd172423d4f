/*
 * Holds birth date, gender, name and birth period for two people, kept apart by the female_ and
 * male_ prefixes.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * All eight fields default to null, so any of them may be missing.
 */
data class AskAiQuestionRecordType2(
    val female_birthday: String? = null,// 出生日期
    val female_gender: String? = null,// 性别
    val female_name: String? = null,// 姓名
    val female_default_hour: String? = null,// 出生时段
    val male_birthday: String? = null,// 出生日期
    val male_gender: String? = null,// 性别
    val male_name: String? = null,// 姓名
    val male_default_hour: String? = null// 出生时段
) : Serializable
