/*
 * Record response with a numeric code, a message and a list of date-grouped DreamRecordData.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamRecordBean(
    val code: Int? = null,
    val data: List<DreamRecordData>? = null,
    val msg: String? = null
) : Serializable
