/*
 * Holds a name and solar and lunar text; baZi and gender are typed Any, so readers must cast them.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemSelfInfo(
    val baZi: Any? = null,
    val gender: Any? = null,
    val lunarText: String? = null,
    val name: String? = null,
    val solarText: String? = null
) : Serializable
