/*
 * Splits tree data into high, middle and low lists; all three share one element type.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

data class WishUserTreeData(
        val high: List<WishUserTreeLow>? = null,
        val low: List<WishUserTreeLow>? = null,
        val middle: List<WishUserTreeLow>? = null
) : Serializable
