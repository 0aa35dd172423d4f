/*
 * A Serializable record of dec, title and image strings plus an explain list, all nullable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugNegative(
    val dec: String? = null,
    val explain: List<String>? = null,
    val image: String? = null,
    val title: String? = null
): Serializable
