/*
 * A dot bitmap that drifts up across a view and wraps back to its bottom. The constructor decodes
 * the bitmap and stores its size. The first caculate call places the dot at a random point and
 * picks a random scale. Every call then moves the dot up by speed times delta.
 */
package oms.mmc.centerservice.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import oms.mmc.centerservice.R

class WishDot(
    private var speed: Double,
    private var maxScale: Float,
    private var view: View
) :
    BaseDot() {
    private var needsInit: Boolean = true
    override var bitmap: Bitmap? = null
        private set

    init {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.lj_service_wish_dot)
        }
        if (bitmap != null) {
            width = bitmap!!.width
            height = bitmap!!.height
            translate[0] = (-width).toFloat() / 2f
            translate[1] = (-height).toFloat() / 2f
        }
    }

    override fun caculate(delta: Float) {
        if (needsInit) {
            needsInit = false
            translate[0] = (view.width * Math.random()).toFloat()
            translate[1] = (view.height * Math.random()).toFloat()
            // The scale falls in 0.1 up to maxScale plus 0.1; with maxScale 1 it lies between 0.1
            // and 1.1.
            scale[0] = (maxScale * Math.random() + 0.1f).toFloat()
            scale[1] = scale[0]
            width = (width * scale[0]).toInt()
            height = (height * scale[1]).toInt()
        }
        translate[1] -= (speed * delta).toFloat()
        // Once the dot's bottom edge passes above the top, it restarts at the view's bottom.
        if (translate[1] + height <= 0) {
            translate[1] = view.height.toFloat()
        }
    }
}
