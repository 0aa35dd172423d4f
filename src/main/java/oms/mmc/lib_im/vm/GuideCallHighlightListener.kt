/*
 * A highlight shape whose two overrides are empty, so it neither adjusts the rectangle nor draws
 * anything.
 */
package oms.mmc.lib_im.vm

import android.graphics.Bitmap
import android.graphics.RectF
import shape.BaseShape
import zhy.com.highlight.HighLight

class GuideCallHighlightListener : BaseShape() {
    override fun resetRectF(rectF: RectF?, left: Float, top: Float) {
    }

    override fun drawShape(bitmap: Bitmap?, transF: HighLight.ViewPosInfo?) {
    }

}
