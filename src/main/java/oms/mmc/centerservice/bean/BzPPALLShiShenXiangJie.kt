/*
 * Serializable value with four nullable string lists, each null when not supplied.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLShiShenXiangJie(
    val nian_zhu: List<String>? = null,
    val ri_zhu: List<String>? = null,
    val shi_zhu: List<String>? = null,
    val yue_zhu: List<String>? = null
) : Serializable
