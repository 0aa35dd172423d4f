/*
 * Animator callback that hides the guide hand view in the captured OH card screen binding when the
 * animation it listens to ends.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator

import app.databinding2.ToolFragmentOhCardBinding

import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt

/**
 * 引导手动画结束时隐藏 view（闭包捕获 binding）
 */
class GuideHandHideListener(
    private val binding: ToolFragmentOhCardBinding,
) : AnimatorCallback {
    override fun onAnimationEnd(animation: Animator) {
        binding.guideHandView.visibleOrGoneExt(false)
    }
}
