/*
 * Serializable record pairing a nullable title with a single nullable dec string.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugDecStr(
    val dec: String? = null,
    val title: String? = null
) : Serializable
