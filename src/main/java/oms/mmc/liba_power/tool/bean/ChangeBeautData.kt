/*
 * Holds six nullable string lists plus a zodic string, all defaulting to null, so a caller must
 * null-check each before reading.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ChangeBeautData(
        val ci_qing: List<String>? = null,
        val nei_zai: List<String>? = null,
        val nong_zhuang: List<String>? = null,
        val tie_zhi: List<String>? = null,
        val xiang_shui: List<String>? = null,
        val zao_xing: List<String>? = null,
        val zodic: String? = null
) : Serializable
