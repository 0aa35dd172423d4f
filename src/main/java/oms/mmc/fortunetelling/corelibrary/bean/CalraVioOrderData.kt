/*
 * One Serializable order record: id, status, next-step URL, creation time, source, product and
 * attribute list, all nullable and null by default.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class CalraVioOrderData(
    // id
    val order_id: String? = null,
    // 订单状态
    val status: String? = null,
    // 下一步地址
    val next: String? = null,
    // 创建时间
    val created_at: String? = null,
    // 订单来源
    val source: String? = null,
    // 产品信息
    val product: OrderProductData? = null,
    // 其他属性
    val attributes: List<Attributes>? = null

) : Serializable {

    // 获取第一个参数
    fun getAttr(): Attributes? {
        // Null and empty lists both return null. Otherwise isNullOrEmpty smart-casts attributes to
        // non-null and returns the first entry.
        if (attributes.isNullOrEmpty()) {
            return null
        }
        return attributes[0]
    }

}
