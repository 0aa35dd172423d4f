/*
 * Holds nullable desc and scores string lists plus title, name and maxScore, which are strings
 * rather than numbers.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestContent(
        val desc: List<String>? = null,
        val maxScore: String? = null,
        val scores: List<String>? = null,
        val title: String? = null,
        val name: String? = null
) : Serializable
