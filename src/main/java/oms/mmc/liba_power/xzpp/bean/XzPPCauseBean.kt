/*
 * Serializable top wrapper whose data field carries the XzPPCauseData payload.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseBean(
    val data: XzPPCauseData? = null
): Serializable
