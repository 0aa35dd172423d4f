/*
 * Carries one goods record whose fields are all nullable strings, prices included.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Null defaults let any field be absent when the object is built.
 */
data class BzShopGoods(
  val description: String? = null,
  val goods_id: String? = null,
  val img: String? = null,
  val origin_price: String? = null,
  val price: String? = null,
  val sku: String? = null,
  val sku_name: String? = null,
  val thumb: String? = null,
  val title: String? = null
) : Serializable
