/*
 * Groups a title with three nullable lists; xiangWeiXinXiList is a list of string lists rather
 * than a list of a typed class.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPDetailXingPanShuJu(
    val gongWeiXinXiList: List<XzPPDetailGongWeiXinXi>? = null,
    val title: String? = null,
    val xiangWeiXinXiList: List<List<String>>? = null,
    val xingXingLuoDianList: List<XzPPDetailXingXingLuoDian>? = null
) : Serializable
