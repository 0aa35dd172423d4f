/*
 * Shop goods category entry with a nullable name and id, both defaulting to null.
 */
package oms.mmc.bean

import java.io.Serializable

data class ShopGoodCateNewInfo (
    val cate_name: String? = null,
    val id: String? = null
):Serializable
