/*
 * Titled list of BirthdayTotemDec entries; the same shape as BirthdayTotemTuTengQiShi but without
 * images or a number.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemTuTengYuShi(
    val dec: List<BirthdayTotemDec>? = null,
    val title: String? = null
) : Serializable
