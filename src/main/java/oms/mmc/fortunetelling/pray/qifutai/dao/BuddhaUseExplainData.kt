/*
 * Serializable title and content text pair, both defaulting to null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaUseExplainData(
    val content:String? = null,
    val title:String? = null,
):Serializable
