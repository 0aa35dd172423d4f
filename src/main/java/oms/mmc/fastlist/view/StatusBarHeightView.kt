/*
 * A view whose height always equals the status bar height from WindowUtil, while its width is
 * measured normally against the parent.
 */
package oms.mmc.fastlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velviria.belnetor.util.WindowUtil as StatusBarUtils

class StatusBarHeightView : View {

    // 高度固定为状态栏高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = StatusBarUtils.getStatusBarHeight(context)
        // The parent's height spec is ignored, so any layout_height given to this view has no
        // effect.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Generates the (Context) and (Context, AttributeSet) constructors used from code and XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
}
