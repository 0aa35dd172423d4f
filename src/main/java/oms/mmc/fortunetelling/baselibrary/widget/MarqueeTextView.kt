/*
 * A TextView that always reports itself focused, so a marquee ellipsize keeps scrolling without
 * real focus; its constructors only forward to TextView.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class MarqueeTextView : TextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    // 始终视为已获得焦点，使跑马灯持续滚动
    override fun isFocused(): Boolean = true
}
