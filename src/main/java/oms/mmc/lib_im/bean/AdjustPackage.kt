/*
 * Holds a package's id, price, text and media lists as read by Gson, and builds display price text
 * from its amount.
 */
package oms.mmc.lib_im.bean

import android.text.SpannableStringBuilder

import com.google.gson.annotations.SerializedName

import util.DensityUtils

import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

data class AdjustPackage(
    @SerializedName("id")
    val id: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("img")
    val img: List<String>?,
    @SerializedName("video")
    val video: List<String>?
) : CollapsedData() {
    fun formatPrice(): CharSequence? {
        // A null or empty amount is returned unchanged rather than as a lone currency sign.
        return if (amount.isNullOrEmpty()) {
            amount
        } else {
            val spannable = SpannableStringBuilder()
            spannable.append("¥")
            // Only the number is resized, to DensityUtils.getDp(19). If formatPrice gives null,
            // the result is just "¥".
            spannable.append(
                SpanTextUtils.getSizeText(
                    SpanTextUtils.formatPrice(amount) ?: "",
                    DensityUtils.getDp(19)
                )
            )
            spannable
        }
    }
}
