/*
 * Shows the wish card frame when a property animation starts and hides it (GONE) when the
 * animation ends, so the card appears only while animating.
 */
package oms.mmc.aldalor.power.main

import android.animation.Animator
import android.view.View
import aldalor.binding.WishMainFragmentBinding
import oms.mmc.centerservice.manage.AnimatorCallback

class CardAnimListener(private val binding: WishMainFragmentBinding) :
    AnimatorCallback {

    override fun onAnimationEnd(animation: Animator) {
        // 属性动画结束
        binding.vFlWishCard.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        binding.vFlWishCard.visibility = View.VISIBLE
    }
}
