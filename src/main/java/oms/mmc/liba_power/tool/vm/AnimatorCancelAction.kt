/*
 * Callable that cancels the captured ObjectAnimator each time it is invoked.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.ObjectAnimator

/**
 * 动画取消 action（捕获 animator 引用）
 */
internal class AnimatorCancelAction(private val animator: ObjectAnimator) : () -> Unit {
    override fun invoke() {
        animator.cancel()
    }
}
