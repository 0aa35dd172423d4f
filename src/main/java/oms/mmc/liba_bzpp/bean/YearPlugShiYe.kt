/*
 * Same shape as YearPlugCaiYun: an optional title plus an optional YearPlugBeanDecStr list.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugShiYe(
        val dec: List<YearPlugBeanDecStr>? = null,
        val title: String? = null
) : Serializable
