/*
 * Holds a title and its list of text lines; either may be null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemDecX(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
