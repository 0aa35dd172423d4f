/*
 * Combines a title, a list of strings, a LovePlugDecList explanation and LovePlugYearX entries,
 * all nullable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugYear(
        val dec: List<String>? = null,
        val explain: LovePlugDecList? = null,
        val title: String? = null,
        val years: List<LovePlugYearX>? = null
) : Serializable
