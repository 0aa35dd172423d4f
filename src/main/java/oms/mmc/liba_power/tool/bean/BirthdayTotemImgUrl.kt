/*
 * Pairs an image URL string with a title; either may be null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayTotemImgUrl(
    val img_url: String? = null,
    val title: String? = null
) : Serializable
