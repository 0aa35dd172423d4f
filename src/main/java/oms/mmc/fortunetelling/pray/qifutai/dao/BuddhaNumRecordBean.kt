/*
 * One page of record items, with a flag for more pages and a total kept as a string.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaNumRecordBean(
    val has_more: Boolean? = null,
    val items: List<BuddhaNumRecordItem>? = null,
    val total_count: String? = null,
): Serializable
