/*
 * Serializable birthday-password result grouping six titled text sections, each a nullable
 * BirthdayPasswordLists that defaults to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayPasswordBean(
	val fenxi: BirthdayPasswordLists? = null,
	val genghao: BirthdayPasswordLists? = null,
	val jiankang: BirthdayPasswordLists? = null,
	val mingren: BirthdayPasswordLists? = null,
	val tianfu: BirthdayPasswordLists? = null,
	val zhenyan: BirthdayPasswordLists? = null
) : Serializable
