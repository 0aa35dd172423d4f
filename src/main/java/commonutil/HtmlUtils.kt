package commonutil

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML text for TextViews.
 */
object HtmlUtils {

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
