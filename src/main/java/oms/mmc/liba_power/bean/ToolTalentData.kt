/*
 * Serializable record where count is a nullable Double and the other five fields are nullable
 * strings.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolTalentData(

    val color: String?,

    val count: Double?,

    val img: String?,

    val percent: String?,

    val value: String?,

    val wuXingShiShen: String?


) : Serializable
