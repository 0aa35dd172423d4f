package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 商品数据
 */
data class ShopGoodDataX(
    val id: String? = null,
    val marketprice: String? = null,
    val price: String? = null,
    val thumb: String? = null,
    val title: String? = null,
    val url: String? = null
) : Serializable
