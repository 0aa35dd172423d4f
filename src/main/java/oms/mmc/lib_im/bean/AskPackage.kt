/*
 * Holds one package's fields, mapped by Gson from snake_case JSON keys, and builds a display price
 * string: a ¥ sign followed by the formatted amount at a given size.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import util.DensityUtils
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

/**
 * @Description  套餐
 */
data class AskPackage(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("duration_format")
    val durationFormat: String?,
    @SerializedName("effect_duration")
    val effectDuration: String?,
    @SerializedName("extend_info")
    val extendInfo: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("product_id")
    val productId: String?,
) {
    fun formatPrice(textSize: Float): CharSequence? {
        // A null or empty amount is returned unchanged, so callers get null or an empty string and
        // no ¥ sign.
        if (amount.isNullOrEmpty()) {
            return amount
        }
        return SpannableStringBuilder().apply {
            append("¥")
            val price = SpanTextUtils.formatPrice(amount)
            // If formatPrice returns null, an empty sized span is appended and only ¥ shows;
            // textSize goes through DensityUtils.getDp and is truncated to Int.
            append(SpanTextUtils.getSizeText(price ?: "", DensityUtils.getDp(textSize).toInt()))
        }
    }
}
