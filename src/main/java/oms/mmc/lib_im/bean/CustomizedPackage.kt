/*
 * Package-card record parsed by Gson that also formats its prices for display and works out a
 * discount from the current and original amounts. Both price formatters put a yuan sign in front.
 * The discount is computed once, on first read, and kept in its backing field.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import util.DensityUtils
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// 套餐卡片
data class CustomizedPackage(
    @SerializedName("id")
    val id: String?,
    //测评产品id
    @SerializedName("web_product_id")
    val webProductId: String?,
    //测评标识id
    @SerializedName("mark_id")
    val markId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("dec")
    val dec: String?,
    //产品原价
    @SerializedName("origin_amount")
    val originAmount: String?,
    //产品现价
    @SerializedName("amount")
    val amount: String?,
    //主播
    @SerializedName("anchor_user_id")
    val anchorUserId: String?,
    @SerializedName("extend_array")
    val extendArray: List<ExtendArray>?,
) : CollapsedData() {

    fun formatOriginAmount(): CharSequence? {
        // A null or empty amount is returned unchanged, so callers get null or "" rather than a
        // lone "¥".
        return if (originAmount.isNullOrEmpty()) originAmount else "¥$originAmount"
    }

    fun formatPrice(size: Float): CharSequence? {
        return if (amount.isNullOrEmpty()) amount else SpannableStringBuilder().also {
            it.append("¥")
            // A null from SpanTextUtils.formatPrice becomes ""; size is converted with
            // DensityUtils.getDp before it is passed on.
            it.append(SpanTextUtils.getSizeText(SpanTextUtils.formatPrice(amount) ?: "", DensityUtils.getDp(size).toInt()))
        }
    }

    // 折扣，首次读取时按现价/原价计算并缓存
    var discount: Float? = null
        private set
        get() {
            if (field == null) {
                val a: Float = amount?.toFloatOrNull() ?: 0f
                val b: Float = originAmount?.toFloatOrNull() ?: 0f
                // A missing, unparsable or zero price gives a discount of 0, which also keeps the
                // division from running with a zero divisor.
                if (a == 0f || b == 0f) {
                    field = 0f
                } else {
                    // Discount is on a ten-point scale and truncated to one decimal: amount 68 and
                    // origin 99 give 6.868…, formatted as "6.8". Locale.ROOT keeps the dot
                    // separator so that toFloat can parse the string.
                    field = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.ROOT)).also {
                        it.roundingMode = RoundingMode.DOWN
                        it.isDecimalSeparatorAlwaysShown = false
                    }.format(a * 10.0 / b).toFloat()
                }
            }
            return field
        }


    data class ExtendArray(
        //标题
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("duration_type")
        val durationType: String?,
        //特效背景图
        @SerializedName("effect_name")
        val effectName: String?,
    )
}
