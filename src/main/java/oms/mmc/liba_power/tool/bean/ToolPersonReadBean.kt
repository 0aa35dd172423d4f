/*
 * Wraps a single ToolPersonReadData payload, which is null when omitted.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolPersonReadBean(val data: ToolPersonReadData?=null): Serializable
