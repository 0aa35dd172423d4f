/*
 * Immutable, Java-serializable holder of an optional title and an optional list of strings.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolBornData(
    val title: String?,
    val dec: List<String>?
) : Serializable
