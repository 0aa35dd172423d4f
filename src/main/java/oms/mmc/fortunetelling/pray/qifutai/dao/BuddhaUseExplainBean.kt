/*
 * Serializable response wrapper holding an optional list of content entries and a status string.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaUseExplainBean(
        val content:List<BuddhaUseExplainContent>?=null,
        val status:String?=null
):Serializable
