/*
 * Serializable holder; huanJin reuses XzPPCauseGuanXi, and all four properties default to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseShiYeRenJi(
    val explain: String? = null,
    val huanJin: XzPPCauseGuanXi? = null,
    val renJiGuanXi: XzPPCauseRenJiGuanXi? = null,
    val title: String? = null
) : Serializable
