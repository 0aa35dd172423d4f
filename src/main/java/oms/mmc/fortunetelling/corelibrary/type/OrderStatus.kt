/*
 * Pairs each order status key string with its Chinese display text, including an UNKNOWN fallback
 * entry.
 */
package oms.mmc.fortunetelling.corelibrary.type

enum class OrderStatus(
    val type: String,
    val statusText: String
) {
    /**
     * 已支付
     */
    PAID("paid", "已支付"),

    /**
     * 退款成功
     */
    REFUND("refund", "退款成功"),

    /**
     * 未支付
     */
    CREATED("created", "未支付"),

    /**
     * 未知
     */
    UNKNOWN("unknown", "未知");
}
