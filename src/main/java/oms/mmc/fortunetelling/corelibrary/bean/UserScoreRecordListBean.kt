/*
 * Describes one user score record entirely as nullable strings, so every value, amount included,
 * stays unparsed text.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Each property defaults to null, so a record can be built with any subset of fields named.
 */
data class UserScoreRecordListBean(
    val action: String? = null,
    val action_type: String? = null,
    val amount: String? = null,
    val appid: String? = null,
    val channel: String? = null,
    val content: String? = null,
    val created_at: String? = null,
    val current: String? = null,
    val id: String? = null,
    val last: String? = null,
    val order_no: String? = null,
    val status: String? = null,
    val title: String? = null,
    val type: String? = null,
    val user_id: String? = null
) : Serializable
