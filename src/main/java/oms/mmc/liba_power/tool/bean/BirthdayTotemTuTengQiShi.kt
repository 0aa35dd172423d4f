/*
 * Groups a title, a number kept as a string, BirthdayTotemDec entries and titled image URLs.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemTuTengQiShi(
    val dec: List<BirthdayTotemDec>? = null,
    val imgUrlList: List<BirthdayTotemImgUrl>? = null,
    val number: String? = null,
    val title: String? = null
) : Serializable
