/*
 * Serializable pair of nullable name and dec strings, stored as items of ToolFunXingTuBean.list.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolFunXingTuData(
    val dec: String?,
    val name: String?
) : Serializable
