package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 把握日光
 */
data class XzPPReadSunSet(
    val constellation: String? = null,    //太阳星座
    val constellation_desc: String? = null,   //太阳星座描述
    val constellation_title: String? = null   //太阳星座名称
): Serializable
