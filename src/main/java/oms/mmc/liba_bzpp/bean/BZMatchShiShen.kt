/*
 * Serializable pair of nullable strings with no defaults, so both must be passed when
 * constructing.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchShiShen(
    val female: String?,
    val male: String?
) : Serializable
