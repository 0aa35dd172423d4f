/*
 * Gives a view a rectangular outline the size of the anchor view, shifted by left and top, so the
 * view's shadow is offset; a non-null alpha from 0 to 255 becomes the outline alpha.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.IntRange

/**
 * View的阴影扩展
 */
class ShadowOutlineProvider(
        val anchor: View,
        val left: Int,
        val top: Int,
        @IntRange(from = 0, to = 255)
        val alpha: Int?
) : ViewOutlineProvider() {


    override fun getOutline(view: View, outline: Outline) {
        //设置轮廓
        outline.setRect(left, top, left + anchor.width, top + anchor.height)
        //设置透明度
        alpha?.let {
            // Scales 0–255 down to 0–1, e.g. 128 gives about 0.50; a null alpha leaves the
            // outline's alpha unchanged.
            outline.alpha = it * 1f / 255
        }
    }

}
