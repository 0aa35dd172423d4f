package oms.mmc.fortunetelling.baselibrary.ext

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.config.text.SizedImageSpan
import java.math.BigDecimal

/**
 * Builds styled texts: coloured or sized parts, inline images and prices.
 */
object SpanTextUtils {

    /** The text with every occurrence of matching in the colour. */
    @JvmStatic
    fun getMatchingColorText(text: CharSequence?, color: Int, matching: String?): CharSequence =
        spanMatches(text, matching) { ForegroundColorSpan(color) }

    /** The text with every occurrence of matching at the size (px). */
    @JvmStatic
    fun getMatchingSizeText(text: CharSequence?, size: Int, matching: String?): CharSequence =
        spanMatches(text, matching) { AbsoluteSizeSpan(size, false) }

    private fun spanMatches(text: CharSequence?, matching: String?, span: () -> Any): CharSequence {
        val source = text ?: ""
        if (matching.isNullOrEmpty()) return source
        val spannable = SpannableString(source)
        var index = source.indexOf(matching)
        while (index >= 0) {
            spannable.setSpan(span(), index, index + matching.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = source.indexOf(matching, index + matching.length)
        }
        return spannable
    }

    /** A one-character text showing the drawable at the size; null when there is no such drawable. */
    @JvmStatic
    fun getCenterImageSpan(resId: Int, width: Int, height: Int): SpannableString? {
        val drawable: Drawable = ContextCompat.getDrawable(BaseLingJiApplication.getContext(), resId) ?: return null
        val spannable = SpannableString(" ")
        spannable.setSpan(SizedImageSpan(drawable, width, height), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun getSizeText(text: String, size: Int): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(AbsoluteSizeSpan(size, false), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun getSizeText(text: String, size: Float): SpannableString = getSizeText(text, size.toInt())

    @JvmStatic
    fun getColorAndSizeText(text: String, color: Int, size: Int): SpannableString {
        val spannable = getSizeText(text, size)
        spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun getColorAndSizeText(text: String, color: Int, size: Float): SpannableString = getColorAndSizeText(text, color, size.toInt())

    /** The amount without trailing zeros ("12.50" gives "12.5"); null when it is not a number. */
    @JvmStatic
    fun formatPrice(amount: Any?): String? {
        val value = amount?.toString()?.trim()?.toBigDecimalOrNull() ?: return null
        return if (value.signum() == 0) "0" else value.stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun listJoinToString(list: List<String>?, separator: String): String = list?.joinToString(separator) ?: ""
}
