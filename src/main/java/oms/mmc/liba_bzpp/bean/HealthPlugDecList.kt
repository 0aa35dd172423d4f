/*
 * Pairs an optional title with optional lines of text, both null by default.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugDecList(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
