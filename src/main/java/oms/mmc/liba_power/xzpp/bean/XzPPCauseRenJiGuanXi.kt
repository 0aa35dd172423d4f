package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 人际关系
 *
 */
data class XzPPCauseRenJiGuanXi(
    val title: String? = null,
    val tonShi: XzPPCauseXzPPCauseTonShi? = null,
    val tuanDui: XzPPCauseXzPPCauseTonShi? = null,
    val xiaoRen: XzPPCauseXzPPCauseTonShi? = null
): Serializable
