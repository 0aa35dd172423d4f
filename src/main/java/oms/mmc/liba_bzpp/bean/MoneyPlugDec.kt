/*
 * Serializable pair of nullable strings, img and name, both defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugDec(
    val img: String? = null,
    val name: String? = null
) : Serializable
