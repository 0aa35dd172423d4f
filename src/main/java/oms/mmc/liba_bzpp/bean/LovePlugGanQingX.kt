/*
 * A Serializable holder of a LovePlugDecList list, a pan and a title, all nullable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugGanQingX(
    val dec: List<LovePlugDecList>? = null,
    val pan: LovePlugPan? = null,
    val title: String? = null
): Serializable
