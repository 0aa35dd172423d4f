/*
 * A popup tip near the top of the chat screen that closes itself after six seconds. onCreate wires
 * the close and care buttons and starts a CountDownTimer, and onDestroy cancels that timer.
 * showNow builds an XPopup without a shadow that can be dragged and lets touches pass through to
 * the screen below. It sits 60dp below the top and cannot be closed by back press or an outside
 * touch.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import oms.mmc.fastdialog.core.data.RDPositionPopupView
import app.databinding4.CareTipDialogBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

/**
 * 聊天界面的提示弹窗，6秒后自动关闭
 */
class IMCareTipDialog(
    context: Context,
    private val careCallback: (()->Unit)
) : RDPositionPopupView<CareTipDialogBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.im_dialog_care_tip

    override fun getPopupWidth(): Int {
        return dp2pxExt(345f)
    }


    var countDownTimer : CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
    }

    override fun onCreate() {
        super.onCreate()
        binding.closeView.doubleClickExt {
            dismiss()
        }
        binding.careView.doubleClickExt {
            // dismissWith runs careCallback only after the popup has finished dismissing.
            dismissWith {
                careCallback()
            }
        }
        startCountdown()
    }
    private fun startCountdown(){
        // Cancelling first means a repeated start never leaves two timers running.
        cancelCountdown()
        // The timer runs 6000 ms with ticks every 1000 ms, and the ticks do nothing, so only
        // onFinish matters.
        countDownTimer = object : CountDownTimer(6000, 1000){
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Skips a second dismiss when the user has already closed the popup before the six
                // seconds ended.
                if(!isDismiss){
                    dismiss()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountdown(){
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(true)
            .hasShadowBg(false)
            .enableDrag(true)
            .isClickThrough(true)
            .isTouchThrough(true)
            .offsetY(dp2pxExt(60f))
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .asCustom(this)
            .show()
    }
}
