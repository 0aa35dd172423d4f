/*
 * Pairs an optional title with an optional list of YearPlugBeanDecStr entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugCaiYun(
        val dec: List<YearPlugBeanDecStr>? = null,
        val title: String? = null
) : Serializable
