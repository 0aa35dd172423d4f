/*
 * Shows text cut to maxCollapsedLines lines, ending in an ellipsis with room left for lastText.
 * setText stores the full text in originalText and displays getCollapsedText(). onMeasure cuts the
 * text again once a layout exists, and uses super.setText so originalText keeps the full text.
 */
package oms.mmc.fortunetelling.corelibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LastClickTextView : AppCompatTextView {

    private var lastText = "展开>"
    private var originalText: CharSequence? = null
    private var maxCollapsedLines = 2

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cut text is set through super.setText, so originalText is kept, and the view is
        // measured again; once lineCount is at most maxCollapsedLines, this stops.
        if (lineCount > maxCollapsedLines) {
            super.setText(getCollapsedText(), TextView.BufferType.NORMAL)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        originalText = text ?: ""// 保存传入的原文，显示的是截取后的文本
        super.setText(getCollapsedText(), type)
    }

    /** 收起状态：截取前 maxCollapsedLines 行，为 lastText 预留长度并以省略号结尾 */
    fun getCollapsedText(): CharSequence {
        // 未设置文本
        if (originalText.isNullOrEmpty()) return originalText ?: ""
        // 行数不足最大行数则无需处理
        if (lineCount <= maxCollapsedLines) return originalText!!

        try {
            // Before the first layout pass, layout is null and the full original text is returned
            // below.
            layout?.let {
                // 第maxCollapsedLines行的结束字符索引，减去 lastText 所占长度
                val lineEnd =
                    it.getLineEnd(maxCollapsedLines - 1) - lastText.length - 1
                return originalText?.subSequence(0, lineEnd).toString() + "…"
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return originalText!!
    }

    /**
     * The new limit is only used when setText or onMeasure next runs, because nothing here
     * requests a layout.
     */
    fun setMaxCollapsedLines(maxCollapsedLines: Int) {
        this.maxCollapsedLines = maxCollapsedLines
    }

    fun setLastText(lastText: String?) {
        this.lastText = lastText ?: ""
    }
}
