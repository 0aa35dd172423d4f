/*
 * Holds a titled block of description lines, and both may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzShopContent(
    val dec: List<String>? = null,
    val title: String? = null
): Serializable
