package oms.mmc.liba_power.tool.vm

import android.animation.Animator

import app.databinding2.ToolFragmentOhCardBinding

import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt

/**
 * 卡片动画结束监听（闭包捕获 position 和 checkValue）
 */
class CardAnimEndListener(
    private val vm: ToolOhCardVM,
    private val position: Int,
    private val checkValue: Int?,
    private val binding: ToolFragmentOhCardBinding,
) : AnimatorCallback {
    /**
     * Check data is updated before the view is hidden, and isPlayingAnim is cleared last, so a new
     * animation can only start once the state is updated.
     */
    override fun onAnimationEnd(animation: Animator) {
        vm.updateCheckData(position, checkValue)
        binding.animCardView.visibleOrGoneExt(false)
        vm.isPlayingAnim = false
    }
}
