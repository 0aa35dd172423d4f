/*
 * Bundles a title, remarks, a single YearPlugBeanDecList and two lists of nested beans; every
 * field may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugLiuNianJiaJuBuJu(
        val contentList: List<YearPlugBeanDecList>? = null,
        val fangXiangTuList: List<YearPlugFangXiangTu>? = null,
        val remark: List<String>? = null,
        val shiYi: YearPlugBeanDecList? = null,
        val title: String? = null
) : Serializable
