/*
 * Serializable holder; geJu and quDongLi share the type XzPPCauseGeJu, both nullable.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseShiYeGeJu(
    val geJu: XzPPCauseGeJu? = null,
    val quDongLi: XzPPCauseGeJu? = null,
    val title: String? = null
) : Serializable
