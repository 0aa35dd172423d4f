/*
 * Pairs an optional title with a nullable MBTITestContent list.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestAdvice(
        val content: List<MBTITestContent>? = null,
        val title: String? = null
) : Serializable
