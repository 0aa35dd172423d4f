/*
 * Pairs an offering_id with an offering_num, both kept as nullable strings rather than numbers,
 * defaulting to null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropAttribute(
    val offering_id: String? = null,
    val offering_num: String? = null
) : Serializable
