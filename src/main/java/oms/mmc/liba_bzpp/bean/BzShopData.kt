/*
 * Pairs a list of content blocks with goods, and either may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzShopData(
    val content: List<BzShopContent>? = null,
    val goods: BzShopGoods? = null
): Serializable
