/*
 * Swaps the image of one ImageView as an animation runs: the start bitmap when it begins, the end
 * bitmap when it ends.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.graphics.Bitmap
import android.widget.ImageView

import oms.mmc.centerservice.manage.AnimatorCallback

/**
 * 卡片动画监听（动画开始时设置起始图，结束时设置结束图）
 */
class CardFlipImageListener(
    private val imageView: ImageView,
    private val startBitmap: Bitmap?,
    private val endBitmap: Bitmap?,
) : AnimatorCallback {

    override fun onAnimationStart(animation: Animator) {
        // A null bitmap leaves the view with no image.
        imageView.setImageBitmap(startBitmap)
    }

    override fun onAnimationEnd(animation: Animator) {
        imageView.setImageBitmap(endBitmap)
    }
}
