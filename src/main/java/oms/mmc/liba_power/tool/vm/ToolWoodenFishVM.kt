/*
 * Counts taps on a wooden fish view: each tap adds one to today's count, the total count and the
 * pending upload count, plays a short scale animation whose start triggers vibration and a sound,
 * and floats a hint image that removes itself when its curve animation ends. Counts are stored in
 * MMKV under a dated key for today and an undated key for taps not yet sent. getData loads both
 * and, when logged in, adds the server total to the pending count. saveWoodenFishData writes both
 * keys and then posts the pending count, and isSaving lets only one upload run at a time.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.graphics.PointF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.http.postHttpModel
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.MediaPlayerUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.R

class ToolWoodenFishVM : BaseSuperXViewModel() {

    // 今日敲击次数
    val liveTodayNum = MutableLiveData(0L)

    // 累计敲击次数
    val liveTotalNum = MutableLiveData(0L)

    // 当前尚未提交的数量 注意要保存到本地缓存
    var needUploadNum = 0L

    // 是否正在上传数据
    private var isSaving = false

    /**
     * Created on first use by KnockStartListener and released in onCleared.
     */
    private val mMediaPlayerUtil: MediaPlayerUtil by lazy { MediaPlayerUtil() }
    /**
     * Looked up once on the first vibrate call and reused after that.
     */
    private var vibrator: Vibrator? = null

    fun clickWoodenFish(woodenFishView: View, animView: RelativeLayout) {
        // Posting to animView's queue runs the counting and the animation on the main thread,
        // after any pending layout of the view.
        animView.post { knock(woodenFishView, animView) }
    }

    private fun knock(woodenFishView: View, animView: RelativeLayout) {
        needUploadNum += 1
        liveTodayNum.value = liveTodayNum.value?.plus(1)
        liveTotalNum.value = liveTotalNum.value?.plus(1)
        scheduleHint(animView)
        // Feedback is played from the listener's start callback, so the vibration and sound begin
        // together with the scale animation.
        AnimManage.doScaleAnim(woodenFishView, 30, 0, DecelerateInterpolator(), null, null, KnockStartListener(this), 1.05f, 1.0f)
    }


    // 显示上浮提示图片
    fun scheduleHint(layout: RelativeLayout) {
        // Posted again so the parent's width and height read in showHint come from a finished
        // layout.
        layout.post { showHint(layout, this) }
    }

    /**
     * Places the hint centred at the bottom of the parent. Example: a 360x200 px parent and an
     * image of 134x38 px (67x19 dp at density 2) give topMargin 200-38=162 and leftMargin
     * (360-134)/2=113.
     */
    private fun showHint(parentViewGroup: RelativeLayout, vm: ToolWoodenFishVM) {
        val w = parentViewGroup.width
        val h = parentViewGroup.height
        // If no activity is attached, no hint is shown.
        vm.appCompatActivity?.let {
            val image = ImageView(it)
            image.setImageResource(R.drawable.tool_wooden_fish_get)
            val layoutParams = RelativeLayout.LayoutParams(67f.dp2pxExt(), 19f.dp2pxExt())
            layoutParams.topMargin = h - layoutParams.height
            layoutParams.leftMargin = (w - layoutParams.width) / 2
            image.layoutParams = layoutParams
            parentViewGroup.addView(image)

            val start = PointF(layoutParams.leftMargin.toFloat(), layoutParams.topMargin.toFloat())
            // The control point shares the start x and sits at the parent's top edge, so the curve
            // leaves the start point heading straight up.
            val control = PointF(layoutParams.leftMargin.toFloat(), 0f)

            // The listener removes the image when the animation ends, so repeated taps do not
            // leave views behind in the layout.
            AnimManage.doTranslationBesselAnim(image, 0, 1000, start, control, 2f, HintRemoveListener(parentViewGroup, image))
        }
    }

    class HintRemoveListener(private val layout: RelativeLayout, private val view: ImageView) : AnimatorCallback {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            layout.removeView(view)
        }

    }

    class KnockStartListener(private val vm: ToolWoodenFishVM) : AnimatorCallback {
        override fun onAnimationStart(animation: Animator) {
            vm.vibrate()
            vm.mMediaPlayerUtil.playUrlMediaPlayer(vm.appCompatActivity, R.raw.tool_wooden_fish)
        }

        override fun onAnimationEnd(animation: Animator) {

        }
    }

    private fun vibrate() {
        try {
            if (null == vibrator) {
                vibrator = ContextCompat.getSystemService(BaseLingJiApplication.getApp(), Vibrator::class.java)
            }

            // Below API 26 only the duration call exists. From API 26 a one-shot effect of 50 ms
            // with amplitude 100 is used, on the 1 to 255 amplitude scale.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.vibrator?.vibrate(50)
            } else {
                val vibrationEffect = VibrationEffect.createOneShot(50, 100)
                this.vibrator?.vibrate(vibrationEffect)
            }
        } catch (_: Throwable) {
        }
    }

    override fun onCleared() {
        // Releases the player before the base class clears.
        mMediaPlayerUtil.destroyMediaPlayer()
        super.onCleared()
    }

    fun getData() {
        doUILaunch {
            // 今日敲击数量
            val today = MmkvStore.getLongData("kv_key_tool_wooden_fish_local_num" + SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4))
            liveTodayNum.value = today
            // 尚未提交的数量
            needUploadNum = MmkvStore.getLongData("kv_key_tool_wooden_fish_local_num", 0)
            if (!LoginManage.isLogin()) {
                // When logged out, only local taps are known, so the total shows the pending
                // count.
                liveTotalNum.value = needUploadNum
                return@doUILaunch
            }
            showLoading()
            // The request runs off the main thread, and await resumes on the UI coroutine.
            val result = doAsync {
                val headers = PlusNetManager.addCommonParams()
                val params = HttpParams()
                params.put("type", "1")
                params.put("user_center_id", PlusNetManager.getUserId())
                val type = object : TypeToken<BaseDataBean<Long>>() {}.type
                getHttpModel<BaseDataBean<Long>>(ApiConfig.BASE_URL_CHAT + "/v3/knock/count", params, headers, false, null, null, GenericType<BaseDataBean<Long>>(type))
            }.await()
            hideLoading()
            PlusNetManager.checkResultForData(result, {
                // Example: a server total of 500 and 12 pending taps show 512. Null data counts as
                // 0.
                liveTotalNum.value = needUploadNum + (it ?: 0L)
            }, {
                it.showToastExt()
                // On failure the total falls back to the pending count alone.
                liveTotalNum.value = needUploadNum
            })
        }
    }

    fun saveWoodenFishData(isShowLoading: Boolean = false, finishCallback: ((Boolean) -> Unit)? = null) {
        // 1.保存今天的数据
        // 2.如果未登陆的跳过服务端上报
        // 3.提交服务器成功后 从needUpload中扣除已提交的数量并保存
        doUILaunch {
            // 不需要上传
            if (needUploadNum <= 0) {
                finishCallback?.invoke(true)
                return@doUILaunch
            }
            // 表示正在上传
            if (isSaving) {
                // Returns false while another upload runs. This call saves nothing locally.
                finishCallback?.invoke(false)
                return@doUILaunch
            }
            // 先保存当日数据
            val todayKey = "kv_key_tool_wooden_fish_local_num" + SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4)
            // Saved before the login check, so taps made while logged out survive a restart.
            MmkvStore.saveData(todayKey, liveTodayNum.value ?: 0L)
            // 先保存待上传数据
            MmkvStore.saveData("kv_key_tool_wooden_fish_local_num", needUploadNum)

            // 未登陆 跳过服务端上报流程
            if (!LoginManage.isLogin()) {
                finishCallback?.invoke(true)
                return@doUILaunch
            }

            isSaving = true
            if (isShowLoading) {
                showLoading()
            }
            // Snapshot of the amount being sent. If 10 are sent and 3 taps arrive during the
            // request, 13-10 leaves 3 pending.
            val num = needUploadNum
            val result = doAsync {
                // 提交成功要从本地缓存中扣除已提交的数量
                val headers = PlusNetManager.addCommonParams()
                val params = HttpParams()
                params.put("type", "1")
                params.put("num", num)
                params.put("user_center_id", PlusNetManager.getUserId())
                val type = object : TypeToken<BaseDataBean<Boolean>>() {}.type
                postHttpModel<BaseDataBean<Boolean>>(ApiConfig.BASE_URL_CHAT + "/v3/knock/count", params, headers, false, null, null, GenericType<BaseDataBean<Boolean>>(type))
            }.await()

            PlusNetManager.checkResultForData(result, {
                // 提交成功应该从本地扣除已提交的数量
                needUploadNum -= num
                MmkvStore.saveData("kv_key_tool_wooden_fish_local_num", needUploadNum)
            }, {
                // On failure needUploadNum stays as it was and is sent on the next save.
                it.showToastExt()
            })
            if (isShowLoading) {
                hideLoading()
            }
            isSaving = false
            // The callback gets true once the request completes, whatever the server answered.
            finishCallback?.invoke(true)
        }
    }
}
