/*
 * Holds five nullable collections of YearPlugBeanDecTextColor items.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Only zangGan nests its items, holding one inner list for each outer entry.
 */
data class YearPlugDec(
        val diZhi: List<YearPlugBeanDecTextColor>? = null,
        val naYin: List<YearPlugBeanDecTextColor>? = null,
        val shiShen: List<YearPlugBeanDecTextColor>? = null,
        val tianGan: List<YearPlugBeanDecTextColor>? = null,
        val zangGan: List<List<YearPlugBeanDecTextColor>>? = null
) : Serializable
