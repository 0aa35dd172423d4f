/*
 * A Serializable data class of four nullable strings, each defaulting to null, so a no-argument
 * instance is valid.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPDetailGongWeiXinXi(
    val gongWei: String? = null,
    val gongZhuXing: String? = null,
    val gongZhuXingRuGongWei: String? = null,
    val gongZhuXingRuXingZuo: String? = null
) : Serializable
