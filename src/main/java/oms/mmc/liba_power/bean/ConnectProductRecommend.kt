/*
 * Gson-mapped recommendation data with two optional sections, call packages under "meal" and
 * AskPayBean items under "graphic", each sharing the ProductRecommend shape. CallPackageData adds
 * display helpers over its raw strings: a yen-prefixed price, and a discount figure that is
 * computed on first request and then cached on that instance.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice

/**
 * Either section is null when its key is absent from the JSON, so callers check each one
 * separately.
 */
data class ConnectProductRecommend(
    @SerializedName("meal")
    val meal: ProductRecommend<CallPackageData>?,
    @SerializedName("graphic")
    val graphic: ProductRecommend<AskPayBean>?,
) {
    /**
     * 商品推荐底部
     */
    data class Foot(
        @SerializedName("title")
        val title: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("price_format")
        val priceFormat: String?,
    )

    /**
     * Gson resolves T from the declaring field's type, so this one class parses call packages in
     * meal and AskPayBean items in graphic.
     */
    data class ProductRecommend<T>(
        @SerializedName("title")
        val title: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("list")
        val list: List<T>?,
        @SerializedName("foot")
        val foot: Foot?,
    )

    /**
     * 电话套餐
     */
    data class CallPackageData(
        @SerializedName("id")
        val id: String?,
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("amount")
        val amount: String?,//现价
        @SerializedName("original_amount")
        val originalAmount: String?,//原价
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("duration_format")
        val durationFormat: String?,
        @SerializedName("effect_duration")
        val effectDuration: String?,
        @SerializedName("effect_duration_format")
        val effectDurationFormat: String?,
        @SerializedName("sub_module_code")
        val subModuleCode: String?,
    ) {

        /**
         * Yields null whenever formatPrice does, so a bare "¥" never appears; otherwise the yen
         * sign is prefixed to the formatted value.
         */
        fun amountFormat() = formatPrice(amount)?.let { "¥$it" }

        /**
         * Declared in the class body, so it is outside equals, hashCode and copy, and a copied
         * instance starts uncached; the stored value stays valid because amount and originalAmount
         * are vals.
         */
        private var cachedDiscount: Float? = null


        /**
         * 折扣 (amount / originalAmount * 10)，向下保留一位小数.
         */
        fun getDiscount(): Float? {
            if (cachedDiscount == null) {
                val amountValue = amount?.toFloatOrNull() ?: 0.0f
                val originalAmountValue = originalAmount?.toFloatOrNull() ?: 0.0f
                // Missing or non-numeric input such as "abc" becomes 0 above and lands here, which
                // also avoids dividing by zero; a 0.0 result can therefore mean a missing price as
                // well as a zero one.
                cachedDiscount = if (amountValue == 0.0f || originalAmountValue == 0.0f) {
                    0.0f
                } else {
                    // Locale.ROOT fixes '.' as the decimal separator so that toFloat below can
                    // parse the text; a comma-decimal default locale would give "6,8" and make
                    // toFloat throw.
                    val format = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.ROOT))
                    format.roundingMode = RoundingMode.DOWN
                    format.isDecimalSeparatorAlwaysShown = false
                    // Ratio times ten, truncated toward zero to one decimal: amount 68 over
                    // original 100 gives 6.8, and 6.99 becomes 6.9.
                    val discount = format.format(amountValue * 10.0 / originalAmountValue)
                    discount.toFloat()
                }
            }
            return cachedDiscount
        }
    }
}
