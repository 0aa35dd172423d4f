/*
 * Serializable pairing of a YearPlugDec and a title, both optional.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugBaZiFenXi(
    val dec: YearPlugDec? = null,
    val title: String? = null
) : Serializable
