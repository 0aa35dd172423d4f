/*
 * Describes one dynamic entry as nullable strings, each null unless given.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * The generated equals compares all nine fields, not just id.
 */
data class HomeAskDynamicData(
    val cate: String? = null,
    val cate_name: String? = null,
    val created_at: String? = null,
    val id: String? = null,
    val portrait: String? = null,
    val gender: String? = null,
    val question: String? = null,
    val question_desc: String? = null,
    val record_name: String? = null,
) : Serializable
