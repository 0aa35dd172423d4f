/*
 * Combines an optional image, title, string tags and a list of ToolPredestinationData items, all
 * nullable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolPredestinationBean(
    val image: String?,
    val list: List<ToolPredestinationData>?,
    val tags: List<String>?,
    val title: String?
) : Serializable
