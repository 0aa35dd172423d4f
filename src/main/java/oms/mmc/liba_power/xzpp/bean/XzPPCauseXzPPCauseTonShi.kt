/*
 * Serializable holder; remark, teDian and tiSheng are typed Any?, so readers must cast them.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseXzPPCauseTonShi(
    val guanXi: XzPPCauseGuanXi? = null,
    val remark: Any? = null,
    val teDian: Any? = null,
    val tiSheng: Any? = null
) : Serializable
