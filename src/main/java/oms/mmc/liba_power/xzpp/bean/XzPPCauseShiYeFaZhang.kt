package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 事业发展
 *
 */
data class XzPPCauseShiYeFaZhang(val explain: String? = null, val tiaoZhang: XzPPCauseGuanXi? = null, val title: String? = null, val tongGuan: XzPPCauseAnalysi? = null): Serializable
