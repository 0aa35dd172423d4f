/*
 * Holds one question record as an immutable, Serializable value; every property defaults to null,
 * so any subset of fields may be supplied.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Counts and amounts such as used_num and amount are Strings that callers must parse, and
 * serializing an instance also needs record_info and each extend element to be serializable.
 */
data class QuestionHall(
        val id: String? = null,
        val device_id: String? = null,
        val user_center_id: String? = null,
        val record_type: String? = null,
        val record_info: RecordInfo? = null,
        val order_sn: String? = null,
        val question_id: String? = null,
        val cate: String? = null,
        val question: String? = null,
        val question_desc: String? = null,
        val status: String? = null,
        val total_num: String? = null,
        val used_num: String? = null,
        val quick_type: String? = null,
        val paid_at: String? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val is_hidden: String? = null,
        val amount: String? = null,
        val amount_rule: String? = null,
        val cate_name: String? = null,
        val time_desc: String? = null,
        val answers_num: String? = null,
        val extend: List<Any>? = null
) : Serializable
