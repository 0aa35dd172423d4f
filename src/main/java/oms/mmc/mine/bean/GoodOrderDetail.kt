/*
 * Describes one order: id, price, status, detail link, follower status and goods; price stays a
 * string.
 */
package oms.mmc.mine.bean

data class GoodOrderDetail(
    val detail_url: String? = null,
    val follower_status: String? = null,
    val goods: List<GoodOrderGood>? = null,
    val orderId: String? = null,
    val price: String? = null,
    val status: String? = null
) : java.io.Serializable
