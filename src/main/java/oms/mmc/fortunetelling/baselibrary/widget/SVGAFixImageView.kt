/*
 * An SVGAImageView that restarts playback each time it is attached to a window again, but only
 * when its current drawable is an SVGADrawable; its constructors just forward to SVGAImageView.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

/**
 * 重新附加到窗口时，继续播放已设置的SVGA动画
 */
class SVGAFixImageView : SVGAImageView {
    constructor(context: Context): super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (drawable != null && drawable is SVGADrawable) {
            startAnimation()
        }
    }
}
