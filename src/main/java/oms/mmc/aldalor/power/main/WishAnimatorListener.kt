package oms.mmc.aldalor.power.main

import android.animation.Animator
import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

/**
 * Each animation start shows a random wish. The idle animation restarts at the end only while
 * wishAnimEnabled is set.
 */
class WishAnimatorListener(val model: WishMainModel):AnimatorCallback {
    override fun onAnimationStart(animation: Animator) {
        model.allWishList.value?.let {
            // Multiplying a value in [0, 1) by size and truncating gives an index from 0 to
            // size - 1. getListItemExt may return null, in which case the current wish is left
            // unchanged.
            it.getListItemExt((Math.random() * it.size).toInt())?.let {
                model.curWishData.value = it
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (model.wishAnimEnabled) {
            model.waitAnimator?.start()
        }
    }
}
