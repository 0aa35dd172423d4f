package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 商品数据
 */
data class ShopGoodData(
    val data: List<ShopGoodDataX>? = null
) : Serializable
