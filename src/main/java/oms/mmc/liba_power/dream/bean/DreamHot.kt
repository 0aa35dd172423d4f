/*
 * Dream entry shared by the hot, search, result and record data, where every field defaults to
 * null and only description is mutable.
 */
package oms.mmc.liba_power.dream.bean

import java.io.Serializable

data class DreamHot(
        val category: String? = null,
        val id: String? = null,
        val record_id: String? = null,
        val dream_id: String? = null,
        val keyword: String? = null,
        val created_at: String? = null,
        var description: String? = null
):Serializable
