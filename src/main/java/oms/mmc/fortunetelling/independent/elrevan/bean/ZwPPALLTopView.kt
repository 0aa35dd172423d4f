/*
 * Keeps nine nullable String values in an immutable, Serializable data class; each defaults to
 * null, so callers may set any subset by named arguments.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLTopView(
    val bazi: String? = null,
    val gender: String? = null,
    val lunarMonth2SolarText: String? = null,
    val lunarText: String? = null,
    val solarText: String? = null,
    val userBirthdayLunar: String? = null,
    val userBirthdaySolar: String? = null,
    val userBirthdayText: String? = null,
    val userInfos: String? = null
) : Serializable
