/*
 * Serializable record pairing a nullable title with a nullable list of strings.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugDecList(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
