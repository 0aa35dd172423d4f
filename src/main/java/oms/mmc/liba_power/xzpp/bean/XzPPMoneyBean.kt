/*
 * Wraps one nullable XzPPMoneyData as the Serializable top-level data field.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMoneyBean(
    val data: XzPPMoneyData?=null
) : Serializable
