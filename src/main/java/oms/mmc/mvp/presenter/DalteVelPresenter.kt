/*
 * Presenter for a countdown screen. It fades and floats views with property animators, and sends
 * play, pause or stop commands to MusicService. For the logged-in user, it fetches screen data and
 * reports a finished session with its minutes. Network results and countdown ticks reach the
 * screen through view callbacks, and each request's onFinish calls hideLoading. The countdown
 * state lives in remainingSeconds and timerFuture, and each start cancels the previous tick task,
 * so only one runs at a time.
 */
package oms.mmc.mvp.presenter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.http.callback.JsonCallback
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import app.login.MsgHandler
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.qifumainview.bean.ZuoChanBean
import oms.mmc.util.LogUtil
import daltevel.DalteVelPresenter as DalteVelPresenterBase
import daltevel.DalteVelView

class DalteVelPresenter : DalteVelPresenterBase() {

    /**
     * 剩余时间
     */
    private var remainingSeconds: Long = 0

    /**
     * 定时器
     */
    private var timerFuture: ScheduledFuture<*>? = null

    override fun detachView() {
        // Type 2 falls to the stop branch of doMusic, so leaving the screen sends a stop command
        // to MusicService.
        doMusic(2, 0)
        super.detachView()
    }

    override fun doAlphaAnimator(animatorView: View, hide: Boolean, listener: AnimationFinishListener?) {
        // When hide is true, alpha goes from 1 to 0; otherwise it goes from 0 to 1.
        val animator = ObjectAnimator.ofFloat(
            animatorView, "Alpha",
            *floatArrayOf(if (hide) 1f else 0f, if (!hide) 1f else 0f)
        )
        animator.setDuration(500)
        // With auto-cancel, a later ObjectAnimator on the same view and property cancels this one,
        // and the listener is still told through onAnimationCancel.
        animator.setAutoCancel(true)
        animator.addListener(FadeAnimatorListener(animatorView, hide, listener))
        animator.start()
    }

    @SuppressLint("WrongConstant")
    override fun doMonkAnimator(animatorView: View) {
        // Each 5-second cycle moves the view up 25 px, back, down 25 px and back, easing with the
        // accelerate-decelerate curve.
        val animator = ObjectAnimator.ofFloat(animatorView, "TranslationY", 0f, -25f, 0f, 25f, 0f)
        animator.setDuration(5000)
        animator.repeatMode = ValueAnimator.INFINITE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setAutoCancel(true)
        animator.start()
    }

    /**
     * Type 0 pauses, type 1 plays resId as an android.resource URI under this app's package, and
     * any other value stops. Nothing is sent when activity is null.
     */
    override fun doMusic(type: Int, resId: Int) {
        activity?.let {
            val intent = Intent(it, MusicService::class.java)
            intent.putExtra("key_music_is_loop", false)
            when (type) {
                0 -> intent.putExtra("key_play_music_state", MusicService.STATE_MUSIC_PAUSE)
                1 -> {
                    // 开始播放
                    intent.putExtra("key_play_music_state", MusicService.STATE_MUSIC_PLAY)
                    val url = "android.resource://" + it.packageName + "/" + resId
                    intent.putExtra("key_play_music_url", url)
                }

                else -> intent.putExtra("key_play_music_state", MusicService.STATE_MUSIC_STOP)
            }
            // startService can throw, for example when the app may not start services at that
            // moment; the error is only logged.
            try {
                it.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e.localizedMessage != null) {
                    LogUtil.e("日志", e.localizedMessage)
                }
            }
        }
    }

    override fun requestDalteVelData() {
        // When logged out no request is made and the view gets no result, unlike
        // requestDalteVelFinish.
        if (MsgHandler.msgHandler.isLogin()) {
            DrameVexApi.getInstance().getDalteVelData(
                MsgHandler.msgHandler.userId, "75",
                object : JsonCallback<ZuoChanBean>() {

                    override fun onError(response: ApiResponse<ZuoChanBean>) {
                        super.onError(response)
                        view?.requestDalteVelDataResult(false)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }

                    override fun onSuccess(response: ApiResponse<ZuoChanBean>?) {
                        // A success with a null body or null data is reported as a failure.
                        val data = response?.body()?.data
                        if (data != null) {
                            view?.requestDalteVelDataResult(true, data)
                        } else {
                            view?.requestDalteVelDataResult(false)
                        }
                    }
                }
            )
        }
    }

    override fun requestDalteVelFinish(minute: String?) {
        if (MsgHandler.msgHandler.isLogin()) {
            DrameVexApi.getInstance().getDalteVelFinish(
                MsgHandler.msgHandler.userId, "75", minute,
                object : JsonCallback<ZuoChanBean>() {

                    override fun onError(response: ApiResponse<ZuoChanBean>) {
                        super.onError(response)
                        view?.requestDalteVelFinishResult(false)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view?.hideLoading()
                    }

                    override fun onSuccess(response: ApiResponse<ZuoChanBean>?) {
                        val code = response?.body()?.code
                        // Only a body code of exactly "1" counts as done; a null response or any
                        // other code reports false.
                        if (code == "1") {
                            view?.requestDalteVelFinishResult(true)
                        } else {
                            view?.requestDalteVelFinishResult(false)
                        }
                    }
                }
            )
        } else {
            view?.requestDalteVelFinishResult(false)
        }
    }

    override fun startCountTime(reCount: Boolean, time: Long) {
        // When reCount is true, time becomes the new count; when false, the current
        // remainingSeconds is kept, so the count resumes after stopCountTime.
        if (reCount) {
            remainingSeconds = time
        }
        // A count already at zero is reported at once. The task below still runs: its first tick
        // takes the count to -1, clamps it to 0 and cancels itself without another view call.
        if (remainingSeconds <= 0) {
            view?.countTime(remainingSeconds)
        }
        timerFuture?.cancel(true)
        // The first tick comes one second after the call. Starting from 3, the view sees 2, 1 and
        // 0, and the next tick clamps the count and cancels the task.
        timerFuture = ThreadPoolManager.instance.scheduledThreadPool.scheduleAtFixedRate({
            remainingSeconds -= 1
            if (remainingSeconds < 0) {
                remainingSeconds = 0
                timerFuture?.cancel(true)
            } else {
                // Ticks run on a pool thread, so the view update is posted to the UI thread.
                ThreadPoolManager.runOnUiThread(activity) {
                    view?.countTime(remainingSeconds)
                }
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    override fun stopCountTime() {
        timerFuture?.cancel(true)
    }

    /**
     * Keeps visibility in step with the fade. The view is made visible when the fade starts. At
     * the end, alpha is reset to 1 and a hidden view is set GONE, so it comes back fully opaque
     * until a fade-in starts it from 0.
     */
    private class FadeAnimatorListener(private val view: View, private val hide: Boolean, private val listener: AnimationFinishListener?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            view.alpha = 1f
            if (hide) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
            listener?.onFinish()
        }

        /**
         * A cancelled fade only notifies the listener; alpha and visibility stay where the
         * animation stopped.
         */
        override fun onAnimationCancel(animation: Animator) {
            listener?.onFinish()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    interface AnimationFinishListener {
        fun onFinish()
    }
}
