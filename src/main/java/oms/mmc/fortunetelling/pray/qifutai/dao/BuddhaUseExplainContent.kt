/*
 * Serializable description of one entry: string identifiers, title and sort key, plus nullable
 * lists of acts and title/content data items, with every field defaulting to null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaUseExplainContent(
        val act: List<BuddhaUseExplainAct>? = null,
        val app_id:String? = null,
        val data:List<BuddhaUseExplainData>? = null,
        val id:String? = null,
        val offer_id:String? = null,
        val sort:String? = null,
        val title:String? = null,
        val type_id:String?=null,
):Serializable
