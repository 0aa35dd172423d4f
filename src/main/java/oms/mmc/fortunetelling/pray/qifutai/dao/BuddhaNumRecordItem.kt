/*
 * One record entry. Every field is an optional string named exactly as in the data, including the
 * counts and the creation time.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaNumRecordItem(
    val action: String? = null,
    val before: String? = null,
    val content: String? = null,
    val current: String? = null,
    val device_id: String? = null,
    val nums: String? = null,
    val user_id: String? = null,
    val created_at: String? = null,
): Serializable
