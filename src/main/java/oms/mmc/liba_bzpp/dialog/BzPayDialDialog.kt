/*
 * A centred popup whose button spins a dial image, then hands the popup to finishCallback once the
 * spin ends. The animating flag blocks a second spin while one runs, and a click during a spin
 * shows a toast instead. showNow turns off both outside-touch and back-press dismissal, so the
 * cancel button or the callback's own handling closes it.
 */
package oms.mmc.liba_bzpp.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup as Popup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R

class BzPayDialDialog(context: Context, private val finishCallback: (CenterPopupView) -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_pay_dial
    }

    /**
     * A width of 310dp, converted to pixels for the current screen density.
     */
    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    fun rotateDial(view: View) {
        // The target is 5×360+340 = 2040°, and every spin starts from 0, so the dial always comes
        // to rest at the same 340° angle after a fast start and slow finish.
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f * 5 + 340)
        animator.duration = 4000 // 动画时长为4秒
        animator.interpolator = AccelerateDecelerateInterpolator() // 先加速后减速插值器
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The flag is cleared before the callback, so a later click can spin again if the
                // popup is still shown.
                animating = false
                finishCallback(this@BzPayDialDialog)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Set before start so that a click arriving during the spin sees it.
        animating = true
        animator.start()
    }

    /**
     * True from the start of a spin until its end listener runs.
     */
    private var animating = false
    override fun onCreate() {
        findViewById<View>(R.id.vTvEnter).dealClickExt {
            if (!animating) {
                rotateDial(findViewById(R.id.vIvDial))
            } else {
                // Shows a message instead of restarting the animation.
                showToastExt(context.getString(R.string.lj_service_dial_ing))
            }
        }


        findViewById<View>(R.id.vTvCancel).dealClickExt {
            dismiss()
        }
    }

    override fun showNow() {
        Popup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
