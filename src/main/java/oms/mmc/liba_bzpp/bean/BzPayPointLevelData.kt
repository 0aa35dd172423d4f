/*
 * Groups pay points into two lists by level, and either list may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzPayPointLevelData(
    val level_1: List<BzPayPointData>? = null,
    val level_2: List<BzPayPointData>? = null
): Serializable
