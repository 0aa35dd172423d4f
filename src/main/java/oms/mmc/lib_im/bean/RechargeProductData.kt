/*
 * Holds recharge product groups and a banner parsed by Gson from the keys in SerializedName, and
 * turns their raw string fields into display text. Each of the three groups wraps a list of one
 * product type plus a name, description and default product string. The description formatter and
 * the Connect price formatters build spannable text from a plain prefix followed by a styled tail.
 * Connect also works out a discount from its current and original amounts on first read and caches
 * it. Every field is nullable, so each helper checks for null or empty input first.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import util.DensityUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.lib_im.R

/**
 * 充值产品
 */
data class RechargeProductData(
    @SerializedName("normal")
    val normal: RechargeProduct<Normal>?,
    /**
     * 连接
     */
    @SerializedName("connect")
    val connect: RechargeProduct<Connect>?,
    @SerializedName("graphic")
    val graphic: RechargeProduct<Graphic>?,
    @SerializedName("banner")
    val banner: Banner?
) {
    /**
     * Banner image and link strings, both nullable and not processed here.
     */
    data class Banner(@SerializedName("img") val img: String?, @SerializedName("url") val url: String?)

    /**
     * Generic over the item type, so the normal, connect and graphic groups share one description
     * formatter.
     */
    data class RechargeProduct<T>(
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("list") val list: List<T>?,
        @SerializedName("default_product") val defaultProduct: String?
    ) {
        /**
         * 从 "\n*" 开始的部分以特定颜色和字号显示
         */
        fun formatDescription(): CharSequence? {
            // Null or empty descriptions are returned as they are, with no styling.
            return if (description.isNullOrEmpty()) {
                description
            } else {
                val temp = "\n*"
                // Only the first "\n*" counts, and everything from it to the end is styled,
                // including any later markers.
                val position = description.indexOf(temp)
                if (position > -1) {
                    val builder = SpannableStringBuilder()

                    // For "Plan\n*Note", the prefix "Plan" stays plain and "\n*Note" gets the
                    // color and an 11 dp size.
                    val beginStr = description.substring(0, position)
                    builder.append(beginStr)

                    val tempStr = description.substring(position)
                    val endSpanner = SpanTextUtils.getColorAndSizeText(
                        tempStr,
                        getColorForResExt(R.color.lj_service_color_9c7162),
                        DensityUtils.getDp(11)
                    )

                    // The builder itself is returned as the CharSequence so that its spans reach
                    // the caller.
                    builder.append(endSpanner)
                    builder
                } else {
                    description
                }
            }
        }
    }

    /**
     * Graphic items use an Int id, while Normal and Connect items use a String id.
     */
    data class Graphic(
        @SerializedName("id") val id: Int?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("name_format") val nameFormat: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("duration_format") val durationFormat: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("amount_format") val amountFormat: String?,
        @SerializedName("sub_module_code") val subModuleCode: String?
    )

    data class Normal(
        @SerializedName("id") val id: String?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("name_format") val nameFormat: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("sub_module_code") val subModuleCode: String?
    )

    /**
     * Connect items carry an original amount beside the current one, which feeds the discount and
     * the original price text.
     */
    data class Connect(
        @SerializedName("id") val id: String?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("name_format") val nameFormat: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("effect_duration") val effectDuration: String?,
        @SerializedName("effect_format") val effectFormat: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("amount_format") val amountFormat: String?,
        @SerializedName("original_amount") val originalAmount: String?,
        @SerializedName("sub_module_code") val subModuleCode: String?
    ) {
        //折扣
        var discount: Float? = null
            // The setter is private, so the getter does the only writes: it fills the backing
            // field on first read and returns the cached value after that.
            private set
            get() {
                if (field == null) {
                    // Missing or unparseable amounts become 0f, which then leads to a discount of
                    // 0f.
                    val amount = amount?.toFloatOrNull() ?: 0f
                    val originalAmount = originalAmount?.toFloatOrNull() ?: 0f

                    // A zero original amount is caught here, so the division below never divides
                    // by zero.
                    if (amount == 0f || originalAmount == 0f) {
                        field = 0f
                    } else {
                        // Locale.US fixes the separator to a dot, so toFloat can parse the
                        // formatted text. RoundingMode.DOWN truncates to one decimal place.
                        val decimalFormat = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US))
                        decimalFormat.roundingMode = RoundingMode.DOWN
                        decimalFormat.isDecimalSeparatorAlwaysShown = false
                        // The current amount divided by the original, times ten, gives a rating
                        // out of ten. For example, 68 and 98 give 6.938…, truncated to "6.9" and
                        // stored as 6.9f, while equal amounts give 10.0.
                        val df = decimalFormat.format(amount.toDouble() * 10 / originalAmount)
                        field = df.toFloat()
                    }
                }
                return field
            }

        /**
         * 原价 格式化
         */
        fun formatOriginalPrice(): CharSequence? {
            // Null or empty original amounts are returned as they are. Otherwise the yuan sign is
            // put in front as plain, unstyled text.
            return if (originalAmount.isNullOrEmpty()) {
                originalAmount
            } else {

                "¥${SpanTextUtils.formatPrice(originalAmount)}"

            }
        }

        /**
         * 现价 格式化
         */
        fun formatPrice(priceSize: Float): CharSequence? {
            // Unlike the original price, the current price is built from spans, so the number can
            // be sized apart from the sign.
            return if (amount.isNullOrEmpty()) {
                amount
            } else {

                val es = SpannableStringBuilder()

                es.append("¥")


                val price = SpanTextUtils.formatPrice(amount)

                // priceSize goes through DensityUtils.getDp and is truncated to Int. A null
                // formatted price becomes an empty sized span after the sign.
                val sizeText = SpanTextUtils.getSizeText(price ?: "", DensityUtils.getDp(priceSize).toInt())
                es.append(sizeText)


                return es
            }
        }
    }
}
