/*
 * Serializable aggregate of the cause sections: explain, the five shiYe parts, userInfo and
 * xingPan. Every field defaults to null, so the class can be built with any subset of sections.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseData(
    val explain: XzPPCauseGuanXi? = null,
    val shiYeFaZhang: XzPPCauseShiYeFaZhang? = null,
    val shiYeFanXiang: XzPPCauseShiYeFanXiang? = null,
    val shiYeGangWei: XzPPCauseShiYeGangWei? = null,
    val shiYeGeJu: XzPPCauseShiYeGeJu? = null,
    val shiYeRenJi: XzPPCauseShiYeRenJi? = null,
    val userInfo: XzPPCauseUserInfo? = null,
    val xingPan: XzPPCauseXingPan? = null
): Serializable
