/*
 * Wraps an optional ChangeBeautData payload; data is null when omitted.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ChangeBeautBean(val data: ChangeBeautData? = null) : Serializable
