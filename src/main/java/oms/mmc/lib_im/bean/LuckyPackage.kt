/*
 * Describes a package that Gson parses from JSON, extends CollapsedData, and turns its amount into
 * styled price text for display.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import util.DensityUtils
import com.google.gson.annotations.SerializedName
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

data class LuckyPackage(
    @SerializedName("id")
    val id: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("img")
    val img: List<String>?,
    @SerializedName("video")
    val video: List<String>?,
) : CollapsedData() {
    /**
     * Returns amount unchanged when it is null or empty. Otherwise it builds a yen sign followed
     * by the price text.
     */
    fun formatPrice(): CharSequence? {
        return if (amount.isNullOrEmpty()) {
            amount
        } else {
            val sb = SpannableStringBuilder()
            sb.append("${'\u00A5'}")
            // The price text is formatted by SpanTextUtils and sized to 19 dp. If formatPrice
            // returns null, an empty string is used, leaving only the currency sign.
            sb.append(
                SpanTextUtils.getSizeText(
                    SpanTextUtils.formatPrice(amount) ?: "", DensityUtils.getDp(19)
                )
            )
            sb
        }
    }
}
