package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/**
 * A photo bound to a record: its kind ("hand" or "face") and the id of its analysis (ai_id).
 */
data class Photo(
    val record_id: String? = null,
    val type: String? = null,
    val ai_id: String? = null
) : Serializable
