/*
 * Builds the switcher's slide-up transition once layout has given the view a width: the incoming
 * child fades in while rising from one switcher height below, and the outgoing child fades out
 * while rising to one height above. The listener unregisters itself after that first successful
 * pass.
 */
package oms.mmc.centerservice.widget

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

class AnimationSetupListener(val view: View, val switcher: MarqueeViewSwitcher) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Before layout, width and height are 0, which would give a zero-distance slide, so the
        // listener stays registered and retries on the next layout pass.
        if (view.width > 0) {
            val inAnim = AnimationSet(true)
            inAnim.addAnimation(AlphaAnimation(0f, 1f))
            inAnim.addAnimation(
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, switcher.height.toFloat(),
                    Animation.ABSOLUTE, 0f,
                )
            )
            inAnim.duration = switcher.animationDuration
            val outAnim = AnimationSet(true)
            outAnim.addAnimation(AlphaAnimation(1f, 0f))
            outAnim.addAnimation(
                TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, -switcher.height.toFloat(),
                )
            )
            outAnim.duration = switcher.animationDuration

            switcher.inAnimation = inAnim
            switcher.outAnimation = outAnim

            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

}
