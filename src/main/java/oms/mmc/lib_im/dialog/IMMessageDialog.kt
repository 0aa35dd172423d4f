/*
 * A floating banner near the top of the screen previewing an incoming IM message with its avatar,
 * nickname and text. Touches and clicks outside it pass through to the screen below. Each
 * updateMessage call refreshes the views and restarts a six-second countdown; if the countdown
 * ends while the banner is still shown, it closes and hideCallback runs. A tap opens the sender's
 * chat after closing. The close button closes it with hideCallback. An upward fling of over half
 * the content height closes it with neither callback. Destroying the banner cancels the timer.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.imsdk.v2.V2TIMMessage
import com.lxj.xpopup.XPopup
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fastdialog.core.RPositionPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import app.databinding4.ImWindowMessageBinding
import kotlin.math.abs

/**
 * 消息对话框
 *
 * @param context 上下文
 * @param message 消息
 * @param hideCallback 隐藏回调
 */
class IMMessageDialog(
    context: Context,
    private var message: V2TIMMessage,
    private val hideCallback: () -> Unit
) : RPositionPopupView<ImWindowMessageBinding>(context) {

    /**
     * Created in onCreate and fed every touch on the content layout.
     */
    private var gestureDetector: GestureDetectorCompat? = null
    private var countDownTimer: CountDownTimer? = null

    private fun startAutoDismissTimer() {
        // Dropping any running timer makes a new message restart the six-second window instead of
        // running two timers.
        cancelAutoDismissTimer()

        // Runs 6000 ms in total with 1000 ms ticks; only the finish matters.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 计时中不需要处理
            }

            override fun onFinish() {
                // A banner already closed by the user is not closed again, and hideCallback is not
                // called a second time.
                if (!isDismiss){
                    dismissWith { hideCallback() }
                }
            }
        }

        countDownTimer?.start()
    }

    /**
     * Nulling the field makes repeated calls do nothing.
     */
    fun cancelAutoDismissTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun getImplLayoutId(): Int = R.layout.im_window_message_view

    override fun getPopupWidth(): Int {
        return dp2pxExt(345f)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAutoDismissTimer()
    }

    override fun onCreate() {
        super.onCreate()
        val fling = object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val dy = e2.y - e1.y
                // A negative dy means an upward swipe; with content 200 px high, the finger must
                // travel more than 100 px up. This plain dismiss calls neither hideCallback nor
                // goToChat.
                if (dy < 0 && abs(dy) > viewBinding.contentLayout.height / 2) {
                    dismiss()
                }
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // The chat opens only after the banner has closed.
                dismissWith { goToChat(this@IMMessageDialog) }
                return super.onSingleTapConfirmed(e)
            }
        }
        gestureDetector = GestureDetectorCompat(context, fling)

        // Returning true takes every event on the content, so the detector sees each gesture from
        // its down event onward, which fling detection needs.
        viewBinding.contentLayout.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)
            true
        }

        // Clicks on the root outside the content layout also lead to the chat.
        viewBinding.root.doubleClickExt {
            dismissWith { goToChat(this) }
        }
        viewBinding.closeBtn.doubleClickExt {
            dismissWith { hideCallback() }
        }
        updateMessage(message)
    }

    override fun showNow() {
        // Back and outside touches never close the banner; it sits 60 dp down, centred, and slides
        // in from the top.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(true)
            .hasShadowBg(false)
            .enableDrag(true)
            .isClickThrough(true)
            .isViewMode(true)
            .isTouchThrough(true)
            .offsetY(dp2pxExt(60f))
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .asCustom(this)
            .show()


    }

    /**
     * onCreate calls this with the constructor's message; later calls swap the shown message in
     * place and reset the countdown.
     */
    fun updateMessage(message: V2TIMMessage){
        this.message = message
        SuperImageManage.loadImgForRound(message.faceUrl, viewBinding.avatarView, IMUtilManager.getDefaultAvatar())
        viewBinding.nameView.text = EmojiSpanUtils.supportUnicodeStr(message.nickName)
        viewBinding.messageView.text = IMUtilManager.getMessageText(message)
        startAutoDismissTimer()
    }

    companion object {

        /**
         * Uses the sender of the message held at that moment, which may have been replaced by
         * updateMessage; if the IM service lookup gives null, nothing opens.
         */
        private fun goToChat(dialog: IMMessageDialog) {
            val imService = ARouteServices.getARouteServiceForIM()
            imService?.goToUserChat(dialog.context,dialog.message.sender)
        }

    }
}
