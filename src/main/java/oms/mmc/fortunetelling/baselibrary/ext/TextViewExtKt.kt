/*
 * Extension functions that style TextView and EditText content: compound drawables, paint flags,
 * and spans that color, resize or make clickable each occurrence of a substring or an appended
 * fragment. Most span helpers copy the text into a SpannableStringBuilder, attach spans with
 * SPAN_EXCLUSIVE_EXCLUSIVE and assign the builder back as the new text. EditText helpers attach
 * TextWatchers (a live length counter, money input limited to two decimals), switch password
 * masking, show or hide the keyboard and block the selection menu. maxLength feeds lengthLinkage,
 * and setLastLength is called after passVisible, showSoftInputFromWindow and moneyStyle to move
 * the cursor to the end. Many helpers return the receiver through apply so calls can be chained.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import java.lang.ref.WeakReference

import oms.mmc.fortunetelling.baselibrary.config.text.ClickMovementMethod

/**
 * Passing 0 for the other three sides removes any drawable already shown there, so only one side
 * keeps an image.
 */
fun TextView.setDrawableLeft(@DrawableRes res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

fun TextView.setDrawableLeft(@Nullable drawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setDrawableTop(@DrawableRes res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

fun TextView.setDrawableRight(@DrawableRes res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
}

/**
 * Assigning flags replaces every paint flag, so calling underLine after this leaves only the
 * underline; anti-aliasing is switched back on because the assignment cleared it.
 */
fun TextView.strikeLine() = this.apply {
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    paint.isAntiAlias = true
}

fun TextView.underLine() = this.apply {
    paint.flags = Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

/**
 * Fake bold thickens the glyph strokes on the paint itself; invalidate forces a redraw so the
 * change shows without new text.
 */
fun TextView.setBold(isBold: Boolean): TextView = this.apply {
    paint.isFakeBoldText = isBold
    invalidate()
}

/**
 * The plain string is set first because matchingColor reads the view's current text to build the
 * colored version.
 */
fun TextView.setMatchingColorText(str: String?, matchingStr: String?, color: Int): TextView {
    text = str
    return matchingColor(matchingStr, color)
}

fun TextView.matchingColor(matchingStr: String?, color: Int) = this.apply {
    text = SpanTextUtils.getMatchingColorText(text, color, matchingStr)
}

@Deprecated("因为参数太多，容易看不清，建议使用另外一个", ReplaceWith("setMatchingColorText(context.getString(resId, matchingStr ?: \"\"), matchingStr, color)"))
fun TextView.setMatchingColorText(resId: Int, matchingStr: String?, color: Int) = this.apply {
    text = context.getString(resId, matchingStr ?: "")
    matchingColor(matchingStr, color)
}

/**
 * Here color is a color resource id resolved through ContextCompat, and start and end must lie
 * within the current text or setSpan throws; spans already on the text are kept.
 */
fun TextView.setColorText(start: Int, end: Int, color: Int) {
    val builder = SpannableStringBuilder(text)
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

/**
 * Converting str with toString drops any spans it carried, so only the new color span remains.
 */
fun TextView.setColorText(str: CharSequence, start: Int, end: Int, color: Int) {
    val builder = SpannableStringBuilder(str.toString())
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

/**
 * Unlike the overloads above, color is a ready color value; null or empty input just sets str
 * unchanged. Matches do not overlap because the search resumes at the end of the previous one:
 * "abab" with "ab" colors [0,2) and [2,4), while "aaa" with "aa" colors only [0,2).
 */
fun TextView.setColorText(str: CharSequence?, matchingStr: String?, color: Int): TextView {
    if (str.isNullOrEmpty() || matchingStr.isNullOrEmpty()) {
        text = str
        return this
    }
    val builder = SpannableStringBuilder(str)
    var indexOf = str.indexOf(matchingStr)
    while (indexOf != -1) {
        val last = indexOf + matchingStr.length
        builder.setSpan(
            ForegroundColorSpan(color),
            indexOf,
            last,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        indexOf = str.indexOf(matchingStr, last)
    }
    text = builder
    return this
}

/**
 * Plain text is set first so null or empty input still shows str; a new AbsoluteSizeSpan is
 * created per match because setting the same span object again would move it instead of adding a
 * second one.
 */
fun TextView.setSizeText(str: CharSequence?, matchingStr: String?, @DimenRes sizeId: Int) {
    text = str
    if (str.isNullOrEmpty() || matchingStr.isNullOrEmpty()) {
        return
    }

    var indexOf = str.indexOf(matchingStr)
    val builder = SpannableStringBuilder(str)
    while (indexOf != -1) {
        val last = indexOf + matchingStr.length
        builder.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeId), false),
            indexOf,
            last,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        indexOf = str.indexOf(matchingStr, last)
    }
    text = builder
}

/**
 * The counter starts with the current length and maxLength, which is -1 without a LengthFilter;
 * with format "%d/%d", 3 characters and a 20 limit it shows "3/20". The watcher keeps the counter
 * only through a WeakReference and skips the update once it is gone. Each call adds another
 * watcher.
 */
inline fun EditText.lengthLinkage(lengthShowView: TextView, format: String) {
    lengthShowView.text = String.format(format, this@lengthLinkage.text.length, maxLength())
    addTextChangedListener(object : TextWatcher {
        val tvText: WeakReference<TextView>

        init {
            tvText = WeakReference<TextView>(lengthShowView)
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            tvText.get()?.text = String.format(format, s.length, this@lengthLinkage.maxLength())
        }
    })
}

/**
 * True shows the characters, false masks them; the cursor is then placed at the end of the text.
 */
fun EditText.passVisible(boolean: Boolean) {
    transformationMethod = if (boolean) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    setLastLength()
}

/**
 * Uses this view's window token, so it works from any view in the same window, not only the
 * focused field.
 */
fun View.hideSoftInputFromWindow() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The insets controller can be null, for example before the view is attached; then only focus and
 * cursor are set.
 */
fun EditText.showSoftInputFromWindow() {
    //打开键盘
    val inputMethodManager = ViewCompat.getWindowInsetsController(this)
    if (inputMethodManager != null) {
        inputMethodManager.show(WindowInsetsCompat.Type.ime())
    }
    requestFocus()
    setLastLength()
}

/**
 * Returns the text with every ForegroundColorSpan range cut out; the EditText itself is not
 * changed. Ranges are removed from the highest start down so earlier offsets stay valid: in
 * "abXYcdZ" with spans [2,4) and [6,7), removing [2,4) first would shift "Z" to index 4.
 */
fun EditText.clearSpan(): String {
    val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
    val builder = SpannableStringBuilder(text)
    builder.clearSpans()
    span.sortedByDescending { text.getSpanStart(it) }.forEach {
        builder.replace(text.getSpanStart(it), text.getSpanEnd(it), "")
    }
    return builder.toString()
}

/**
 * Collapses the selection to the end of the text, placing the cursor after the last character.
 */
fun EditText.setLastLength() {
    postInvalidate()
    Selection.setSelection(text, text.length)
}

/**
 * When disabled, the action-mode callback refuses to create the mode, so the copy and paste menu
 * never appears; enabling clears it to restore the default menu.
 */
fun EditText.editble(editble: Boolean) {
    isEnabled = editble
    if (editble) {
        customSelectionActionModeCallback = null
    } else {
        customSelectionActionModeCallback = object : android.view.ActionMode.Callback {
            override fun onActionItemClicked(mode: android.view.ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onCreateActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: android.view.ActionMode?) {
            }
        }
    }
}

fun TextView.isEmpty(): Boolean {
    return text.isNullOrEmpty()
}

/**
 * Returns the limit of the first LengthFilter found, or -1 when no filter limits length.
 */
fun TextView.maxLength(): Int {
    for (filter in this.filters) {
        if (filter is InputFilter.LengthFilter) {
            return filter.max
        }
    }
    return -1
}

/**
 * The parameter text is the substring to match; this.text is the view's current content.
 */
fun TextView.matchingSize(text: String?, @DimenRes sizeId: Int) = this.apply {
    this.text = SpanTextUtils.getMatchingSizeText(this.text, context.resources.getDimensionPixelSize(sizeId), text)
}

/**
 * Only digits and '.' are accepted. Calling setText inside onTextChanged re-enters this watcher
 * with the corrected text, which is why each branch returns at once.
 */
fun EditText.moneyStyle() {
    this.keyListener = DigitsKeyListener.getInstance("0123456789.")
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val tempStr = s.toString()
            //控制最多输入两位小数
            if (tempStr.contains(".")) {
                //如果已经包含小数点了 就剥离掉小数点后再次判断
                val removeAfterStr = tempStr.substring(0, tempStr.lastIndexOf("."))
                // A dot before the last one means two dots; count == 1 means one character was
                // typed at start, so that new dot is cut. Example: typing '.' at the end of "1.5"
                // gives "1.5.", start 3, and cuts back to "1.5".
                if (removeAfterStr.contains(".")) {
                    val cut = if (count == 1) start else tempStr.length - 1
                    val str = tempStr.removeRange(cut, cut + 1)
                    this@moneyStyle.setText(str)
                    this@moneyStyle.setSelection(cut)
                    return
                }
                //判断是否大于两位小数
                if (tempStr.length - 1 - tempStr.indexOf(".") > 2) {
                    val str = tempStr.substring(0, tempStr.indexOf(".") + 3)
                    this@moneyStyle.setText(str)
                    this@moneyStyle.setSelection(str.length)
                    return
                }
            }
            //去掉左右两边空格
            val trim = tempStr.trim { it <= ' ' }
            val substring = trim.substring(0)
            // A lone dot is turned into "0." with the cursor after the dot.
            if (substring == ".") {
                val str = "0$tempStr"
                this@moneyStyle.setText(str)
                this@moneyStyle.setSelection(2)
                return
            }
            // A leading zero followed by anything but a dot resets the field to "0": "05" becomes
            // "0".
            if (tempStr.startsWith("0")
                && trim.length > 1
            ) {
                if (tempStr.substring(1, 2) != ".") {
                    this@moneyStyle.setText(tempStr.subSequence(0, 1))
                    this@moneyStyle.setSelection(1)
                    return
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    })
    setLastLength()
}

/**
 * size is in pixels because the span's dip flag is false; the size applies only to the appended
 * fragment, and null or empty txt appends nothing.
 */
fun TextView.appendSizeText(txt: String?, @Dimension size: Int) = this.apply {
    if (!txt.isNullOrEmpty()) {
        val builder = SpannableStringBuilder(txt)
        val absoluteSizeSpan = AbsoluteSizeSpan(size, false)
        builder.setSpan(absoluteSizeSpan, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(builder)
    }
}
fun TextView.appendSizeTextRes(txt: String?, @DimenRes size: Int) = appendSizeText(txt, context.resources.getDimensionPixelSize(size))

fun TextView.appendColorText(txt: String?, @ColorInt color: Int) = this.apply {
    if (!txt.isNullOrEmpty()) {
        val builder = SpannableStringBuilder(txt)
        val foregroundColorSpan = ForegroundColorSpan(color)
        builder.setSpan(foregroundColorSpan, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(builder)
    }
}
/**
 * Both spans cover the whole fragment; color is a ready value while size is a dimen resource
 * resolved to pixels.
 */
fun TextView.appendColorAndSize(txt: CharSequence?, @ColorInt color: Int, @DimenRes size: Int) = this.apply {
    if (!txt.isNullOrEmpty()) {
        val builder = SpannableStringBuilder(txt)
        val foregroundColorSpan = ForegroundColorSpan(color)
        val absoluteSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(size), false)
        builder.setSpan(foregroundColorSpan, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(absoluteSizeSpan, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(builder)
    }
}

/**
 * A resId of 0 is skipped, and nothing is appended when SpanTextUtils returns null.
 */
fun TextView.appendImageSpan(@DrawableRes resId: Int, width: Int, height: Int) = this.apply {
    if (resId != 0) {
        SpanTextUtils.getCenterImageSpan(resId, width, height)?.let { append(it) }
    }
}

/**
 * crossinline is required because the lambda runs inside the ClickableSpan object. The transparent
 * highlight hides the pressed-link tint, and updateDrawState replaces the default link color and
 * underline.
 */
inline fun TextView.appendClickText(@ColorInt color: Int, content: String, crossinline clickListener: () -> Unit) = this.apply {
    highlightColor = Color.TRANSPARENT
    movementMethod = ClickMovementMethod()
    val builder = SpannableStringBuilder(content)

    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color //设置文字颜色
            ds.isUnderlineText = false
        }
    }, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    append(builder)
}

/**
 * Example: "¥12.50" with isWhole false keeps the whole text at the current size and gives "12",
 * range [1,3) between "¥" and ".", the sizeId size; isWhole true swaps the two sizes. A missing
 * startStr starts at 0 and a missing endStr ends at the text length. startStr must come before
 * endStr, since setSpan rejects an end before its start.
 */
inline fun TextView.setMoneyStr(str: String?, sizeId: Int, isWhole: Boolean = false, startStr: String = "¥", endStr: String = ".") {
    text = str
    if (str.isNullOrEmpty()) {
        return
    }
    var start = text.indexOf(startStr)
    var end = text.indexOf(endStr)
    if (start == -1) start = 0 else ++start
    if (end == -1) end = str.length
    val builder = SpannableStringBuilder(text)
    val absoluteSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeId), false)
    val originalAbsoluteSizeSpan = AbsoluteSizeSpan(textSize.toInt(), false)
    if (isWhole) {
        builder.setSpan(absoluteSizeSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(originalAbsoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        builder.setSpan(originalAbsoluteSizeSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}

/**
 * Compares plain strings only, so differing spans still count as equal.
 */
fun TextView.textEquals(tv: TextView) = this.text.toString() == tv.text.toString()

/**
 * 设置部分文字点击
 *
 * @param color Int 文字颜色
 * @param clickText Array<out String> 点击的字段
 * @param clickListener (String) -> Unit 点击的回调(String) 点击的文字
 */
fun TextView.setMatchingClickText(
    str: CharSequence?,
    @ColorInt color: Int,
    vararg clickText: String,
    clickListener: (String) -> Unit
) {
    // A null str leaves the current text untouched rather than clearing it.
    if (str == null) return

    highlightColor = Color.TRANSPARENT
    movementMethod = ClickMovementMethod() //设置TextView的ClickMovementMethod()点击监听器
    val builder = SpannableStringBuilder(str)
    // Each word is searched on its own, so matches of different words may get overlapping spans;
    // the callback receives the word that was matched, not its position.
    clickText.forEach { c ->
        var content = str.indexOf(c)
        while (content != -1) {
            val last = content + c.length
            //匹配之后的部分加上点击事件
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener.invoke(c)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color //设置文字颜色
                    ds.isUnderlineText = false
                }
            }, content, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content = str.indexOf(c, last)
        }
    }
    text = builder
}
