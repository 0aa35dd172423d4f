/*
 * Carries shengRiList, a nullable list of ToolPersonReadShengRi entries, empty of a default value
 * beyond null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class ToolPersonReadData(val shengRiList: List<ToolPersonReadShengRi>? = null): Serializable
