/*
 * Grows or shrinks the guide view in 100 steps with a 3 ms delay each, flagging the animation as
 * running throughout. Afterwards it restores the full size, even after hiding, and shows or hides
 * the close button.
 */
package oms.mmc.liba_power.ask.vm

import app.databinding2.AskMainBinding
import kotlin.math.max
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage

/**
 * 显示引导动画
 */
private suspend fun showGuideAnim(viewBinding: AskMainBinding, vm: AskMainVM, isShow: Boolean) {
    val guideView = viewBinding.guideView
    vm.liveIsShowGuide.value = true
    vm.isGuideAnimRunning = true
    if (isShow) SuperImageManage.loadSVGAAsses(viewBinding.guideSvgaView, "ask_main.svga")
    val params = guideView.layoutParams
    // max picks the measured size over the negative MATCH_PARENT or WRAP_CONTENT layout values.
    val wh = max(params.height, guideView.height)
    val ww = max(params.width, guideView.width)

    val x = 100
    val t = 300L
    for (i in 0 until x) {
        if (isShow) {
            // Integer division: with wh=250 each step adds 2, reaching 198 before the final jump
            // to 250.
            params.height = wh / x * i
            params.width = ww / x * i
            guideView.layoutParams = params
        } else {
            params.height = wh - wh / x * i
            params.width = ww - ww / x * i
            guideView.layoutParams = params
        }
        delay(t / x)
    }
    params.height = wh
    params.width = ww
    guideView.layoutParams = params
    if (!isShow) vm.liveIsShowGuide.value = false
    vm.isGuideAnimRunning = false
    viewBinding.guideCloseBtn.visibleOrGoneExt(isShow)
}
