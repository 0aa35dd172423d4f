/*
 * Gson-mapped meal offered by an anchor, with nested types for its extension entries and the
 * anchor's profile; every field is nullable. The two format methods turn the price strings into
 * display text. formatAmount builds a spannable with a size-spanned yuan sign before the price.
 * formatOriginAmount returns a plain string.
 */
package oms.mmc.centerservice.bean

import android.text.SpannableStringBuilder
import util.DensityUtils
import com.google.gson.annotations.SerializedName
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils

data class AnchorMeal(
    @SerializedName("id")
    val id: String?,
    @SerializedName("web_product_id")
    val webProductId: String?,
    @SerializedName("mark_id")
    val markId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("dec")
    val dec: String?,
    @SerializedName("origin_amount")
    val originAmount: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("anchor_user_id")
    val anchorUserId: String?,
    @SerializedName("extend_array")
    val extendArray: List<ExtendArray>?,
    @SerializedName("anchor")
    val anchor: Anchor?,
    @SerializedName("web_url")
    val webUrl: String?
) {
    fun formatAmount(): CharSequence? {
        // A null or empty amount skips the span building and is returned as it is.
        if (!amount.isNullOrEmpty()) {
            return SpannableStringBuilder().also {
                // The yuan sign alone gets a size of DensityUtils.getDp(14); the price text is
                // appended without that size span.
                it.append(
                    SpanTextUtils.getSizeText(
                        "¥",
                        DensityUtils.getDp(14)
                    )
                )
                it.append(
                    SpanTextUtils.formatPrice(amount)
                )

            }
        }

        // Reached only when amount is null or empty, so the result is null or "".
        return amount
    }

    /**
     * A null or empty originAmount is returned unchanged; otherwise the result is "¥" plus
     * formatPrice of the value, with no size span.
     */
    fun formatOriginAmount(): CharSequence? = if (originAmount.isNullOrEmpty()) {
        originAmount
    } else {
        "¥${SpanTextUtils.formatPrice(originAmount)}"
    }

    data class ExtendArray(
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("duration_type")
        val durationType: String?,
        @SerializedName("effect_name")
        val effectName: String?
    )

    data class Anchor(
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("label")
        val label: List<String>?
    )
}
