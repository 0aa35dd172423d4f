/*
 * A Serializable holder of nullable baZi, peach and title fields.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugGanQing(
    val baZi: LovePlugBaZi? = null,
    val peach: LovePlugPeach? = null,
    val title: String? = null
): Serializable
