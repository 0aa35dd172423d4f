/*
 * Describes one item within an order; quantity and price are strings, so callers must parse them.
 */
package oms.mmc.mine.bean

data class GoodOrderGood(
    val goods_attr: String? = null,
    val goods_img: String? = null,
    val goods_name: String? = null,
    val goods_num: String? = null,
    val goods_price: String? = null,
    val goods_sku: String? = null
) : java.io.Serializable
