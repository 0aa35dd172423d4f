/*
 * Holds one shop good's fields, including prices, counts and a category list, as a
 * Java-serializable value object.
 */
package oms.mmc.bean

import java.io.Serializable

/**
 * Every field defaults to null, and numeric values such as prices and counts are kept as strings.
 */
data class ShopGoodNewInfo(
        val cate_info: List<ShopGoodCateNewInfo>? = null,
        val goods_name: String? = null,
        val id: String? = null,
        val origin_price: String? = null,
        val price: String? = null,
        val sale_count: String? = null,
        val thumb: String? = null,
        val num: String? = null,
        val sku: String? = null,
        val sku_name: String? = null
) : Serializable
