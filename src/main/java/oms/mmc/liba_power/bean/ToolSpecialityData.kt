/*
 * Serializable pair of nullable title and dec strings.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolSpecialityData(

    val dec: String?,

    val title: String?


) : Serializable
