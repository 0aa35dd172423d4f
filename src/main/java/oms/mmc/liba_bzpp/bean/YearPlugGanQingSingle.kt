/*
 * Pairs an optional title with an optional list of YearPlugBeanDecList entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugGanQingSingle(
        val dec: List<YearPlugBeanDecList>? = null,
        val title: String? = null
) : Serializable
