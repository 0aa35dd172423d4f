/*
 * Holds one question record as nullable fields that all default to null, with a nested RecordInfo
 * and Answer list that Java serialization writes as one tree.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Serializing throws NotSerializableException unless RecordInfo and every Answer are Serializable
 * too; quick_type and cate_name are var, so changing them changes equals and hashCode.
 */
data class UserQuestion(
    val id: String? = null,
    val device_id: String? = null,
    val user_center_id: String? = null,
    val app_id: String? = null,
    val record_type: String? = null,
    val record_info: RecordInfo? = null,
    val order_sn: String? = null,
    val question_id: String? = null,
    val question: String? = null,
    val question_desc: String? = null,
    val cate: String? = null,
    val status: String? = null,
    val total_num: String? = null,
    val used_num: String? = null,
    var quick_type: String? = null,
    val created_at: String? = null,
    val paid_at: String? = null,
    val updated_at: String? = null,
    val is_hidden: String? = null,
    val amount: String? = null,
    val amount_rule: String? = null,
    val product_id: String? = null,
    val time_desc: String? = null,
    var cate_name: String? = null,
    val extend: List<Answer>? = null
) : Serializable
