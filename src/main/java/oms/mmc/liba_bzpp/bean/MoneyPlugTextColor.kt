/*
 * Serializable record of five nullable strings, each defaulting to null, so any may be absent.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugTextColor(
    val color: String? = null,
    val mark: String? = null,
    val tag: String? = null,
    val value: String? = null,
    val wuxing: String? = null
) : Serializable
