package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 总运：标题与说明。
 */
data class YearPlugZongYun(
    val dec: List<YearPlugBeanDecList>? = null,
    val title: String? = null
) : Serializable
