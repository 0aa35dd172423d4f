package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 五星四化能量比重
 */
data class XzPPReadPowerSet(
    val beast_planet: String? = null,//本命行星
    val jupiter_ratio: String? = null,    //木星能量比重
    val mars_ratio: String? = null,   //火星能量比重
    val mercury_ratio: String? = null,    //水星能量比重
    val moon_ratio: String? = null,   //月亮能量比重
    val power_desc: String? = null,   //能量比重描述
    val saturn_ratio: String? = null, //土星能量比重
    val sunlight_ratio: String? = null,   //日光能量比重
    val venus_ratio: String? = null   //金星能量比重
): Serializable
