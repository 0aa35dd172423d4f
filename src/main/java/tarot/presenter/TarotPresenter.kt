/*
 * Drives the tarot screen: property animations on views passed in by the caller, commands to the
 * background music service, and network requests for daily data, daily sign-in and weekly data.
 * The requests share one pattern: the JSON body is parsed into a bean, a non-null payload goes to
 * the matching view success method, and a missing payload or an error becomes a data-error toast.
 * Each request hides the view's loading indicator when it finishes. All view calls go through the
 * nullable view, so they are skipped once it is null.
 */
package tarot.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.tarot.TaLuoPresenter
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.talvavan.pay.http.JsonUtils
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TaLuoDayBean
import oms.mmc.liba_power.tarot.bean.TaLuoDaySignBean
import oms.mmc.liba_power.tarot.bean.TaLuoWeekBean
import oms.mmc.liba_power.tarot.service.MusicService

class TarotPresenter : TaLuoPresenter() {
    /**
     * Fades the view out over 500 ms when boolean is true (alpha 1 to 0) and in when false (0 to
     * 1); the end state also sets visibility and whether the view is enabled.
     */
    override fun doAlphaAnimator(animatorView: View, boolean: Boolean) {
        // Alpha 渐变
        val animatorAlpha =
            ObjectAnimator.ofFloat(
                animatorView,
                "Alpha",
                if (boolean) 1f else 0f,
                if (!boolean) 1f else 0f
            )
        animatorAlpha.duration = 500L
        // Auto-cancel stops any running ObjectAnimator with the same target and property, so quick
        // toggles do not leave two fades fighting over alpha.
        animatorAlpha.setAutoCancel(true)
        animatorAlpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start in both directions; otherwise a fade-in on an
                // invisible view would not be seen.
                animatorView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The final state is applied only while view is non-null; otherwise the animated
                // view keeps its start-of-fade visibility.
                view?.let {
                    if (boolean) {
                        // Faded out: invisible but still taking layout space, and disabled so it
                        // stops responding to clicks.
                        animatorView.visibility = View.INVISIBLE
                        animatorView.isEnabled = false
                    } else {
                        animatorView.visibility = View.VISIBLE
                        animatorView.isEnabled = true
                    }
                }

            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        animatorAlpha.start()
    }

    /**
     * Pulses alpha from midAlpha to startAlpha and back in a 2500 ms cycle; with startAlpha 1 and
     * midAlpha 0.3 the view reaches full opacity at 1250 ms and is back at 0.3 by 2500 ms.
     */
    @SuppressLint("WrongConstant")
    override fun doAlphaLoopAnimator(animatorView: View, startAlpha: Float, midAlpha: Float) {
        // Alpha 渐变
        val animatorAlpha =
            ObjectAnimator.ofFloat(
                animatorView,
                "Alpha",
                midAlpha,
                startAlpha,
                midAlpha
            )
        animatorAlpha.duration = 2500L
        animatorAlpha.repeatMode = ValueAnimator.INFINITE
        // An infinite repeat count keeps it running until it is cancelled, for example by a later
        // auto-cancelling alpha animator on the same view.
        animatorAlpha.repeatCount = ValueAnimator.INFINITE
        animatorAlpha.setAutoCancel(true)
        animatorAlpha.start()
    }

    /**
     * Floats the view up 25 pixels, back, down 25 pixels and back in one 5000 ms cycle that
     * repeats without end; negative translationY moves it up.
     */
    @SuppressLint("WrongConstant")
    override fun doBubbleAnimator(animatorView: View) {
        // 上下浮动动画
        val animator =
            ObjectAnimator.ofFloat(
                animatorView,
                "TranslationY",
                0f, -25f, 0f, 25f, 0f
            )
        animator.duration = 5000L
        animator.repeatMode = ValueAnimator.INFINITE
        animator.repeatCount = ValueAnimator.INFINITE
        // The interpolator shapes the whole 5000 ms cycle rather than each keyframe step, so
        // motion is slowest near the start and end of the cycle.
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.setAutoCancel(true)
        animator.start()
    }

    /**
     * Spins the view once around its vertical axis while scaling it to 110% and back, then
     * notifies the view through doCardAnimatorFinish.
     */
    override fun doCardAnimator(animatorView: View) {
        val animatorScaleX = ObjectAnimator.ofFloat(animatorView, "ScaleX", 1f, 1.1f, 1f)
        val animatorScaleY = ObjectAnimator.ofFloat(animatorView, "ScaleY", 1f, 1.1f, 1f)
        val animatorScaleA = ObjectAnimator.ofFloat(animatorView, "Alpha", 1f, 0.8f, 1f)
        val animatorScaleR = ObjectAnimator.ofFloat(animatorView, "RotationY", 0f, 360f)
        val set = AnimatorSet()
        set.playTogether(animatorScaleR, animatorScaleX, animatorScaleY)
        // The set's duration overrides each child's, so rotation and both scales share one 2000 ms
        // timeline and the peak scale comes at about 1000 ms.
        set.duration = 2000L
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling an AnimatorSet also fires onAnimationEnd, so this call is made on
                // cancel as well, but only while view is non-null.
                view?.doCardAnimatorFinish()
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        set.start()
    }

    /**
     * Maps stateMusic to a MusicService command: 1 starts looping playback of url, 0 sends a pause
     * without a url, and any other value stops the service.
     */
    override fun doMusic(stateMusic: Int, url: String) {
        try {
            // With no activity nothing is sent, since the activity is the Context that starts or
            // stops the service.
            activity?.let {
                when (stateMusic) {
                    1 -> {
                        val intent = Intent(it, MusicService::class.java)
                        intent.putExtra("key_music_is_loop", true)
                        intent.putExtra(
                            "key_play_music_state",
                            MusicService.STATE_MUSIC_PLAY
                        )
                        intent.putExtra("key_play_music_url", url)
                        // A start call on a service that is already running still delivers this
                        // intent to it, which is how play and pause reach it.
                        it.startService(intent)
                    }
                    0 -> {
                        val intent = Intent(it, MusicService::class.java)
                        intent.putExtra("key_music_is_loop", true)
                        intent.putExtra(
                            "key_play_music_state",
                            MusicService.STATE_MUSIC_PAUSE
                        )
                        it.startService(intent)
                    }
                    else -> {
                        //其他
                        val intent = Intent(it, MusicService::class.java)
                        it.stopService(intent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while starting or stopping the service are printed and dropped, so the
            // caller is not told that the music state did not change.
            e.printStackTrace()
        }
    }

    override fun requestTaLuoDayData() {
        //获取用户的userId
        val id = LJUserManage.getDefaultUserRecord().id
        // The default user record must carry an id; a null id makes !! throw here, before any
        // request is sent.
        PlusNetManager.requestTaLuoDayData(id!!, object : StringCallback() {
            override fun onSuccess(response: ApiResponse<String>?) {
                // A null response or body is ignored silently; a body that parses to null or lacks
                // data raises the toast.
                response?.body()?.let {
                    // When view is null the let block returns null, so the elvis branch runs, but
                    // its toast is skipped for the same reason.
                    JsonUtils.fromJson(it, TaLuoDayBean::class.java)?.data?.let {
                        view?.requestTaLuoDayDataSuccess(it)
                    } ?: kotlin.run {
                        //数据异常
                        view?.showToast(getStringForResExt(R.string.dramevex_data_error))
                    }
                }
            }

            override fun onCacheSuccess(response: ApiResponse<String>?) {
                super.onCacheSuccess(response)
                // Cached responses go through the same parsing and view calls as fresh ones.
                onSuccess(response)
            }

            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                // The message from HttpErrorUtil, which may be null, is placed into the data-error
                // text.
                view?.showToast(
                    getStringForResExt(
                        R.string.dramevex_data_error,
                        HttpErrorUtil.getErrorInfo(response)?.msg
                    )
                )
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after success or error, so the loading indicator is hidden either way.
                view?.hideLoading()
            }
        })
    }

    /**
     * Sends the daily sign-in. Unlike the data requests it passes no user id and checks the bean's
     * code, treating only the string "200" as success.
     */
    override fun requestTaLuoDaySign() {
        PlusNetManager.requestTaLuoDaySign(object : StringCallback() {
            // There is no onCacheSuccess override here, so sign-in results arrive only through
            // onSuccess.
            override fun onSuccess(response: ApiResponse<String>?) {
                response?.let {
                    it.body()?.let {
                        JsonUtils.fromJson(it, TaLuoDaySignBean::class.java)?.let {
                            if (it.code == "200") {
                                it.data?.let {
                                    view?.requestTaLuoDaySignSuccess(it)
                                } ?: kotlin.run {
                                    //数据异常
                                    view?.showToast(getStringForResExt(R.string.dramevex_data_error))
                                }
                            } else {
                                // Any other code, null included, puts the server's msg into the
                                // data-error text.
                                view?.showToast(
                                    getStringForResExt(
                                        R.string.dramevex_data_error,
                                        it.msg
                                    )
                                )
                            }
                        } ?: kotlin.run {
                            // 签到失败操作
                            view?.showToast(getStringForResExt(R.string.dramevex_data_error))
                        }
                    }
                }
            }

            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                view?.showToast(
                    getStringForResExt(
                        R.string.dramevex_data_error,
                        HttpErrorUtil.getErrorInfo(response)?.msg
                    )
                )
            }

            override fun onFinish() {
                super.onFinish()
                view?.hideLoading()
            }
        })
    }

    override fun requestTaLuoDaySignStatus() {
    }

    /**
     * Same flow as requestTaLuoDayData for the week: a non-null user id is required, cached and
     * fresh responses both parse into TaLuoWeekBean, and the data goes to
     * requestTaLuoWeekDataSuccess.
     */
    override fun requestTaLuoWeekData() {
        //获取用户的userId
        val id = LJUserManage.getDefaultUserRecord().id
        PlusNetManager.requestTaLuoWeekData(id!!, object : StringCallback() {
            override fun onSuccess(response: ApiResponse<String>?) {
                response?.body()?.let {
                    JsonUtils.fromJson(it, TaLuoWeekBean::class.java)?.data?.let {
                        view?.requestTaLuoWeekDataSuccess(it)
                    } ?: kotlin.run {
                        //数据异常
                        view?.showToast(getStringForResExt(R.string.dramevex_data_error))
                    }
                }
            }

            override fun onCacheSuccess(response: ApiResponse<String>?) {
                super.onCacheSuccess(response)
                onSuccess(response)
            }

            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                view?.showToast(
                    getStringForResExt(
                        R.string.dramevex_data_error,
                        HttpErrorUtil.getErrorInfo(response)?.msg
                    )
                )
            }

            override fun onFinish() {
                super.onFinish()
                view?.hideLoading()
            }
        })
    }
}
