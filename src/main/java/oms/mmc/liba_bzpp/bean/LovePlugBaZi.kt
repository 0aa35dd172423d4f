/*
 * Joins a title, description entries and a chart; each defaults to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugBaZi(
    val dec: List<LovePlugDecList>? = null,
    val pan: LovePlugPan? = null,
    val title: String? = null
) : Serializable
