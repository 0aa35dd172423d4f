/*
 * Immutable holder that groups a title, guide text, BirthdayTotemDecX sections and one
 * BirthdayTotemTuTeng.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class BirthdayTotemDec(
    val dec: List<BirthdayTotemDecX>? = null,
    val guide: String? = null,
    val title: String? = null,
    val tuTeng: BirthdayTotemTuTeng? = null
) : Serializable
