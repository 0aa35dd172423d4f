/*
 * Serializable birth details for one person or for a female and male pair, all as optional
 * strings. TeacherAllQuestionBean reads the birthday fields, and it treats each default_hour field
 * as true only when it equals "yes".
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherAllQuestionRecordInfo(
    val birthday: String? = null,
    val calendar_type: String? = null,
    val default_hour: String? = null,
    val female_birthday: String? = null,
    val female_default_hour: String? = null,
    val female_gender: String? = null,
    val female_name: String? = null,
    val gender: String? = null,
    val male_birthday: String? = null,
    val male_default_hour: String? = null,
    val male_gender: String? = null,
    val male_name: String? = null,
    val name: String? = null,
    val timezone: String? = null
) : Serializable
