package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 商品数据
 */
data class ShopGoodBean(
    val code: Int? = null,
    val data: ShopGoodData? = null,
    val msg: String? = null
) : Serializable
