package oms.mmc.app.chat_room.bean

/**
 * One bookable service: price, counts and up to four tags are shown.
 */
data class ServiceItem(
    val id: String? = null,
    val name: String? = null,
    val price: String? = null,
    val intro: String? = null,
    val order_number: String? = null,
    val evaluate_number: String? = null,
    val evaluate_goods_rate: String? = null,
    val tags: List<String>? = null
)
