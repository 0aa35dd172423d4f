/*
 * Holds a list of BuddhaPropImg, three single BuddhaPropImg fields and two strings, each nullable
 * and defaulting to null, in a Serializable class.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropDetail(
    val detail_img: List<BuddhaPropImg>? = null,
    val dynamic_img: BuddhaPropImg? = null,
    val popup_img: BuddhaPropImg? = null,
    val list_img: BuddhaPropImg? = null,
    val time_content: String? = null,
    val popup_content: String? = null
) : Serializable
