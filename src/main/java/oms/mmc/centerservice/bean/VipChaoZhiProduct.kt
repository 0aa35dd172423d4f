/*
 * Holds one product's title, description, original price and paid price as strings read from JSON
 * by Gson. It turns them into display text: a discount out of ten, and prices with a ¥ prefix run
 * through formatPrice.
 */
package oms.mmc.centerservice.bean

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import oms.mmc.fortunetelling.baselibrary.ext.dp
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext as formatPrice
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.getSizeText

data class VipChaoZhiProduct(
    /**
     * 标题
     */
    @SerializedName("title")
    val title: String?,

    @SerializedName("desc")
    val desc: String?,

    /**
     * 原价
     */
    @SerializedName("cost")
    val cost: String?,

    /**
     * 实付价格
     */
    @SerializedName("price")
    val price: String?
) {

    /**
     * 计算折扣
     */
    fun formatDiscount(): String? {
        // A missing or unparseable price gives null instead of a discount.
        val originalPrice = cost?.toDoubleOrNull() ?: return null
        val currentPrice = price?.toDoubleOrNull() ?: return null
        // Zero is rejected so the division cannot produce Infinity or NaN, and a free price shows
        // no discount.
        if (currentPrice == 0.0 || originalPrice == 0.0) return null
        // Example: cost "198" and price "99" give 99 / 198 * 10 = 5.0, returned as "5.0".
        val discount = (currentPrice / originalPrice) * 10
        return String.format("%.1f", discount)
    }


    /**
     * 格式化实付价格, ¥ 符号字号 16dp
     */
    fun formatAmount(): CharSequence? {
        // A null or empty price is returned unchanged, so no lone ¥ is shown.
        if (price.isNullOrEmpty()) {
            return price
        }
        val sb = SpannableStringBuilder()

        // Only the ¥ symbol gets the size span; the amount keeps the view's text size.
        sb.append(
            getSizeText(
                "¥",
                16.dp
            )
        )
        sb.append(price.formatPrice())
        return sb
    }

    /**
     * 格式化原价, 带 ¥ 前缀
     */
    fun formatOriginalAmount(): CharSequence? {
        // A null or empty original price is returned unchanged.
        if (cost.isNullOrEmpty()) {
            return cost
        }
        return "¥${cost.formatPrice()}"

    }
}
