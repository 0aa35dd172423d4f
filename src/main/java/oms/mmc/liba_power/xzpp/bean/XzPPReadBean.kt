/*
 * Wraps one optional XzPPReadData under data, serializable as a whole.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPReadBean(
    val data: XzPPReadData? = null
) : Serializable
