package oms.mmc.centerservice.manage

import android.animation.Animator

/**
 * Animator listener for the AnimManage helpers: every callback defaults to doing nothing, so a
 * caller overrides only the moments it cares about (mostly start and end).
 */
interface AnimatorCallback : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
