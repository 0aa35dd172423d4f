/*
 * One date with its DreamHot entries, bound as a single DreamRecordAdapter row.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamRecordData(
    val date: String? = null,
    val list: List<DreamHot>? = null
):Serializable
