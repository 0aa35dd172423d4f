/*
 * Serializable holder of title, sub_title, image and a ToolSpecialityData list, all nullable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolSpecialityBean(

    val sub_title: String?,

    val title: String?,

    val image: String?,

    val list: List<ToolSpecialityData?>?

) : Serializable
