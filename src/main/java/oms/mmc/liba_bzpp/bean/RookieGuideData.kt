/*
 * Carries one entry's image list and text fields, all nullable and defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class RookieGuideData(
    val image: MutableList<String>? = null,
    val cz_desc: String? = null,
    val cz_price: String? = null,
    val desc: String? = null,
    val price: String? = null,
    val result_desc: String? = null,
    val icon_desc: String? = null
): Serializable
