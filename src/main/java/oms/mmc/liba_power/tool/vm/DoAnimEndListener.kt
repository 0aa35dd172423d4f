/*
 * Mirrors a shuffle animator's lifecycle into the end-of-animation LiveData of ToolTotemVM: false
 * when it starts, true when it ends.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import oms.mmc.centerservice.util.AnimatorEventListener

class DoAnimEndListener(private val vm: ToolTotemVM) : AnimatorEventListener {
    override fun onAnimationEnd(animation: Animator) {
        vm.getLiveIsEndAnim().value = true
    }

    override fun onAnimationStart(animation: Animator) {
        vm.getLiveIsEndAnim().value = false
    }
}
