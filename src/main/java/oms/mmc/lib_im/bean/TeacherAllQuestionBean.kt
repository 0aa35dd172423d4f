/*
 * Serializable question record whose optional fields come with record_info birth details. Its
 * three methods turn those details into display strings through
 * SuperDateManage.strDateToUnKnowBirthday with DATE_FORMAT_TYPE_6. One method uses the
 * single-person birthday fields; the other two use the female and male ones.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage

class TeacherAllQuestionBean(
    val cate: String? = null,
    val cate_name: String? = null,
    val created_at: String? = null,
    val id: String? = null,
    val order_sn: String? = null,
    val question: String? = null,
    val question_desc: String? = null,
    val record_info: TeacherAllQuestionRecordInfo? = null,
    val record_type: String? = null,
    val user_center_id: String? = null
) : Serializable {

    /**
     * The flag is true only when default_hour equals "yes" exactly. A null record_info passes a
     * null date and false.
     */
    fun toBirthdayStr(): String {
        return SuperDateManage.strDateToUnKnowBirthday(this.record_info?.birthday, this.record_info?.default_hour == "yes", SuperDateManage.DATE_FORMAT_TYPE_6)
    }

    /**
     * Works the same way, using female_birthday and female_default_hour.
     */
    fun toFemaleBirthdayStr(): String {
        return SuperDateManage.strDateToUnKnowBirthday(this.record_info?.female_birthday, this.record_info?.female_default_hour == "yes", SuperDateManage.DATE_FORMAT_TYPE_6)
    }

    /**
     * Works the same way, using male_birthday and male_default_hour.
     */
    fun toMaleBirthdayStr(): String {
        return SuperDateManage.strDateToUnKnowBirthday(this.record_info?.male_birthday, this.record_info?.male_default_hour == "yes", SuperDateManage.DATE_FORMAT_TYPE_6)
    }
}
