package com.textutils.textview.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.callback.ClickListener

/**
 * A TextView that styles parts of its text: each setSpan…Str call styles every occurrence of a
 * string (setSpanScaleValueStr sizes the string named last). With refresh-now on (the default)
 * each call restyles at once; otherwise refreshNow() applies the calls made since.
 */
class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private class Rule(val target: String, val span: () -> Any)

    private val rules = ArrayList<Rule>()
    private var refreshNow = true
    private var lastTarget: String? = null
    private var clickListener: ClickListener? = null

    fun setIsRefreshNow(refresh: Boolean): SuperTextView {
        refreshNow = refresh
        return this
    }

    fun setSpanColorStr(color: Int, target: String): SuperTextView =
        addRule(target) { ForegroundColorSpan(color) }

    fun setSpanBoldStr(target: String): SuperTextView =
        addRule(target) { StyleSpan(Typeface.BOLD) }

    /** Sizes the string named last to [size] sp. */
    fun setSpanScaleValueStr(size: Int): SuperTextView {
        val target = lastTarget ?: return this
        return addRule(target) { AbsoluteSizeSpan(size, true) }
    }

    /** Makes the string clickable; a tap reports it to the style-font click listener. */
    fun setSpanClickStr(target: String): SuperTextView {
        val kept = rules.toList()
        val keptTarget = lastTarget
        movementMethod = LinkMovementMethod.getInstance()
        if (rules.isEmpty() && kept.isNotEmpty()) {
            rules.addAll(kept)
            lastTarget = keptTarget
        }
        return addRule(target) {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.onClick(widget.id, 0, target)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        }
    }

    fun setOnStyleFontClickListener(listener: ClickListener?): SuperTextView {
        clickListener = listener
        return this
    }

    fun refreshNow(): SuperTextView {
        val text = text?.toString() ?: return this
        val spannable = SpannableString(text)
        for (rule in rules) {
            if (rule.target.isEmpty()) continue
            var start = text.indexOf(rule.target)
            while (start >= 0) {
                spannable.setSpan(rule.span(), start, start + rule.target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(rule.target, start + rule.target.length)
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
        return this
    }

    private fun addRule(target: String, span: () -> Any): SuperTextView {
        lastTarget = target
        rules.add(Rule(target, span))
        if (refreshNow) refreshNow()
        return this
    }

    /** New text drops the styles set for the old text. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        rules?.clear()
        lastTarget = null
        super.setText(text, type)
    }
}
