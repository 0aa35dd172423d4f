/*
 * Serializable holder of title, dec, image and a wuxing list; the list may be null but its
 * elements may not.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolTalentBean(

    val dec: String?,

    val title: String?,

    val image: String?,

    val wuxing: List<ToolTalentData>?


) : Serializable
