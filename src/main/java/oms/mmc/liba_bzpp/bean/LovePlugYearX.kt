/*
 * Pairs a year with its level, both strings that default to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugYearX(
        val level: String? = null,
        val year: String? = null
) : Serializable
