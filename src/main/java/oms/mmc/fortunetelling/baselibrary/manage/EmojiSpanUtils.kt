/*
 * Turns text holding bracketed tokens into a SpannableString where each token found in the emoji
 * map is drawn as a 20dp image, and separately decodes literal backslash-u escapes into
 * characters. The token-to-drawable map is built once through createEmojiMap on first use and
 * reused afterwards. Tokens with no map entry stay as plain text.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import java.util.regex.Pattern

object EmojiSpanUtils {

    /**
     * Null until getEmojiData first runs, then reused for every later call.
     */
    private var emojiData: HashMap<String, Int>? = null

    fun createEmojiMap(): HashMap<String, Int> {
        return HashMap()
    }

    fun getEmojiData(): HashMap<String, Int> {
        var result = emojiData
        if (result == null) {
            result = createEmojiMap()
            emojiData = result
        }
        return result
    }

    fun supportEmojiSpan(string: String?): SpannableString {
        val spannableString = SpannableString(string ?: "")
        if (string.isNullOrEmpty()) return spannableString
        val emojiDataMap = getEmojiData()
        // A lazy match takes the shortest bracketed run, so "a[x][y]" yields "[x]" then "[y]".
        // "[]" never matches because at least one character is required. Map keys must include the
        // brackets.
        val pattern = Pattern.compile("\\[.+?]")
        val matcher = pattern.matcher(string)
        while (matcher.find()) {
            val key = matcher.group()
            val resId = emojiDataMap[key]
            if (resId != null) {
                val emojiDrawable = resId.getDrawableForResExt()
                // 设置Drawable对象的边界
                emojiDrawable.setBounds(0, 0, 20f.dp2pxExt(), 20f.dp2pxExt())
                val mImageSpan = ImageSpan(emojiDrawable, ImageSpan.ALIGN_BOTTOM)
                spannableString.setSpan(mImageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    fun supportUnicodeStr(inputStr: String?): String? {
        if (inputStr == null) return null
        val stringBuffer = StringBuffer()
        var i = 0
        val len = inputStr.length
        while (i < len) {
            if (inputStr[i] == '\\') {
                // Needs four characters after the backslash-u, which i < len - 5 guarantees. For
                // example, backslash-u followed by 4F60 appends the char 0x4F60. If the four
                // characters are not hex, only the backslash is appended, and the rest is then
                // copied as plain text.
                if (i < len - 5 && (inputStr[i + 1] == 'u' || inputStr[i + 1] == 'U')) {
                    try {
                        val str = inputStr.substring(i + 2, i + 6)
                        val value = Integer.parseInt(str, 16).toChar()
                        stringBuffer.append(value)
                        // Together with the next line, moves past all six characters of the
                        // escape.
                        i += 5
                        i++
                        continue
                    } catch (e: NumberFormatException) {
                        stringBuffer.append(inputStr[i])
                    }
                } else {
                    stringBuffer.append(inputStr[i])
                }
            } else {
                stringBuffer.append(inputStr[i])
            }
            i++
        }
        return stringBuffer.toString()
    }
}
