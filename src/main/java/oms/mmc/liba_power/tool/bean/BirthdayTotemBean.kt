/*
 * Serializable totem result whose tuTengYuShi and questions have the types of BirthdayTotemItem's
 * two fields; all fields default to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemBean(
    val selfInfo: BirthdayTotemSelfInfo? = null,
    val tuTengQiShi: BirthdayTotemTuTengQiShi? = null,
    val tuTengYuShi: BirthdayTotemTuTengYuShi? = null,
    val questions: List<String>? = null,
) : Serializable
