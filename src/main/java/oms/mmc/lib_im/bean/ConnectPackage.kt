/*
 * Models a purchasable connect package whose fields Gson fills by the SerializedName keys, and
 * derives display values from its string prices. The discount getter computes the ratio of current
 * to original price times ten on first read and then caches it. The two format methods put a yuan
 * sign before the price, and the current price gets enlarged digits.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import util.DensityUtils
import com.google.gson.annotations.SerializedName
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

/**
 * Description:连接套餐
 */
data class ConnectPackage(
    @SerializedName("id") val id: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("effect_duration") val effectDuration: Int?,
    @SerializedName("effect_duration_format") val effectDurationFormat: String?,
    @SerializedName("original_amount") val originalAmount: String?,
    @SerializedName("duration") val duration: Int?, // 分钟
    @SerializedName("sub_module_code") val subModuleCode: String?,
    @SerializedName("duration_format") val durationFormat: String?,
) : CollapsedData() {

    // 折扣：现价 * 10 / 原价，向下保留一位小数，首次读取时计算
    var discount: Float? = null
        get() {
            if (field == null) {
                val floatValue = amount?.toFloatOrNull() ?: 0f
                val ofValue = originalAmount?.toFloatOrNull() ?: 0f
                // If either price is missing, unparseable or zero, discount is cached as 0, which
                // also avoids dividing by zero.
                if (floatValue == 0f || ofValue == 0f) {
                    field = 0f
                    return field
                }
                val decimalFormat = DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.ROOT))
                // Truncates rather than rounds: an amount of 68 against 98 gives 6.938…, which
                // formats as "6.9". Locale.ROOT keeps the dot separator so that toFloat can parse
                // the result.
                decimalFormat.roundingMode = RoundingMode.DOWN
                decimalFormat.isDecimalSeparatorAlwaysShown = false
                field =
                    decimalFormat
                        .format(floatValue.toDouble() * 10 / ofValue)
                        .toFloat()
            }
            return field
        }
        private set

    fun formatOriginalPrice(): CharSequence? {
        // A null or empty price is returned unchanged, so callers get null or "" with no currency
        // sign.
        return if (originalAmount.isNullOrEmpty()) {
            originalAmount
        } else {
            "¥${SpanTextUtils.formatPrice(originalAmount)}"
        }
    }

    fun formatPrice() :CharSequence? {
        return if (amount.isNullOrEmpty()) {
            amount
        } else {
            val builder = SpannableStringBuilder()
            builder.append("¥")
            val priceStr = SpanTextUtils.formatPrice(amount)
            // Only the digits are sized to 19dp, and the currency sign keeps the default text
            // size.
            builder.append(SpanTextUtils.getSizeText(priceStr?:"",DensityUtils.getDp(19)))
            builder
        }
    }

}
