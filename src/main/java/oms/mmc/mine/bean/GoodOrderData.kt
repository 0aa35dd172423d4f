/*
 * Carries the order detail list, which defaults to null rather than empty.
 */
package oms.mmc.mine.bean

data class GoodOrderData(
    val list: List<GoodOrderDetail>? = null
) : java.io.Serializable
