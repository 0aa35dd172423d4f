/*
 * Carries six nullable strings for one entry; every field defaults to null, so each missing value
 * stays null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class LoveTestBeanItem(
    val dec: String? = null,
    val fu_wen_name: String? = null,
    val image_url: String? = null,
    val question: String? = null,
    val relation: String? = null,
    val title: String? = null
) : Serializable
