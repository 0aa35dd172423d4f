/*
 * Counts bead taps on a tool screen. Each tap increases today's and the total counters, adds one
 * to a pending-upload count, and floats a small image up the parent view with a vibration and a
 * sound. getData loads today's count and the pending count from MmkvStore; when the user is logged
 * in, it adds the server total to the pending count to form the shown total. saveWoodenFishData
 * stores both counts locally and, when logged in, uploads the pending count. The saveInProgress
 * flag stops a second call from uploading while a request is still running.
 */
package oms.mmc.liba_power.tool.vm

import android.animation.Animator
import android.graphics.PointF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.MediaPlayerUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.R

/**
 * 工具模块-念珠
 */
class ToolBeadVM : BaseSuperXViewModel() {

    val liveTodayNum = MutableLiveData(0L)//今日念珠数
    /**
     * Shows the server total plus taps not yet uploaded, or only the pending taps when logged out
     * or when the request fails.
     */
    val liveTotalNum = MutableLiveData(0L)//累计念珠数

    private val mediaPlayerUtil by lazy { MediaPlayerUtil() }

    /**
     * Fetched on the first vibrate call and then reused.
     */
    private var vibrator: Vibrator? = null

    /**
     * Taps the server has not yet confirmed. They are stored under a fixed key, so they survive
     * restarts and are sent on a later save.
     */
    var needUploadNum = 0L//需要上传的数量
    /**
     * True only while an upload request is running; a save that arrives then gets false in its
     * callback.
     */
    private var saveInProgress = false//保存状态

    override fun onCleared() {
        mediaPlayerUtil.destroyMediaPlayer()
        super.onCleared()
    }

    /**
     * 点击敲木鱼
     */
    fun clickWoodenFish(parentViewGroup: RelativeLayout) {
        // The work runs through the parent view's queue on the UI thread, so the LiveData values
        // can be set directly.
        parentViewGroup.post {
            needUploadNum++
            liveTodayNum.value = liveTodayNum.value?.plus(1)
            liveTotalNum.value = liveTotalNum.value?.plus(1)

            //敲击效果

            val mWidth = parentViewGroup.width
            val mHeight = parentViewGroup.height

            appCompatActivity?.let { activity ->
                val imageView = ImageView(activity)
                imageView.setImageResource(R.drawable.tool_wooden_fish_get)

                // The image is 67 by 19 dp, converted to pixels.
                val layoutParams = RelativeLayout.LayoutParams(67f.dp2pxExt(), 19f.dp2pxExt())
                // Example: a 400 by 300 px parent and a 200 by 57 px image give topMargin 243 and
                // leftMargin 100, so the image sits centred at the bottom.
                layoutParams.topMargin = mHeight - layoutParams.height
                layoutParams.leftMargin = (mWidth - layoutParams.width) / 2
                imageView.layoutParams = layoutParams
                parentViewGroup.addView(imageView)

                val startF = PointF(layoutParams.leftMargin.toFloat(), layoutParams.topMargin.toFloat())
                // The end point keeps the same x with y at 0, so the image rises to the top edge
                // over 1000 ms.
                val endF = PointF(layoutParams.leftMargin.toFloat(), 0f)
                AnimManage.doTranslationBesselAnim(imageView, 0, 1000, startF, endF, 2f, object : AnimatorCallback {
                    override fun onAnimationStart(animation: Animator) {
                        // Vibration and sound fire once per tap, when its animation starts.
                        vibrate()
                        mediaPlayerUtil.playUrlMediaPlayer(appCompatActivity, R.raw.tool_beads)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Removing the image stops finished images from piling up in the parent.
                        parentViewGroup.removeView(imageView)
                    }
                })
            }

        }
    }

    /**
     * 获取网络数据
     */
    fun getData() {
        doUILaunch {
            // The key ends with today's date string, so each day reads its own count.
            liveTodayNum.value = MmkvStore.getLongData("kv_key_tool_bead_local_num" + SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4))
            needUploadNum = MmkvStore.getLongData("kv_key_tool_bead_local_num", 0L)//已经存在的需要上传数量
            // When logged out, no request is made and the total equals the pending count.
            if (!LoginManage.isLogin()) {
                liveTotalNum.value = needUploadNum
                return@doUILaunch
            }

            showLoading()
            val response = doAsync { PlusNetManager.requestToolKnockData() }.await()
            hideLoading()
            // On success, a null server total counts as 0.
            PlusNetManager.checkResultForData(response, next = {
                liveTotalNum.value = needUploadNum + (it ?: 0L)
            }, bad = {
                showToastExt(it)
                liveTotalNum.value = needUploadNum
            })
        }
    }

    /**
     * 保存数据
     * @param isShowLoading 是否需要显示加载弹窗
     */
    fun saveWoodenFishData(isShowLoading: Boolean = false, finishCallback: ((res: Boolean) -> Unit)? = null) {
        doUILaunch {
            // With nothing pending, success is reported without touching storage or the network.
            if (needUploadNum <= 0) {
                finishCallback?.invoke(true)
                return@doUILaunch
            }
            if (saveInProgress) {//数据保存中
                finishCallback?.invoke(false)
                return@doUILaunch
            }
            // Saving happens before the login check, so taps made while logged out are kept on the
            // device.
            MmkvStore.saveData("kv_key_tool_bead_local_num" + SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4), liveTodayNum.value ?: 0L)
            MmkvStore.saveData("kv_key_tool_bead_local_num", needUploadNum)
            if (!LoginManage.isLogin()) {
                finishCallback?.invoke(true)
                return@doUILaunch
            }
            saveInProgress = true
            if (isShowLoading) {
                showLoading()
            }

            // needUploadNum is copied into uploadNum before the request starts, so only the taps
            // made until then are sent. On success the uploaded amount is subtracted, so taps
            // added during the request are kept for the next save.
            val uploadNum = needUploadNum
            val response = doAsync { PlusNetManager.saveToolKnockData(uploadNum) }.await()
            // On failure, needUploadNum keeps its value, which is already stored, so the next save
            // sends it again.
            PlusNetManager.checkResultForData(response, next = {
                needUploadNum -= uploadNum
                MmkvStore.saveData("kv_key_tool_bead_local_num", needUploadNum)
            }, bad = {
                showToastExt(it)
            })

            if (isShowLoading) {
                hideLoading()
            }
            saveInProgress = false
            // The callback gets true once the request ends, whether it succeeded or failed.
            finishCallback?.invoke(true)
        }
    }

    /**
     * 震动
     */
    @Suppress("DEPRECATION")
    private fun vibrate() {
        // runCatching swallows any error thrown while getting the service or vibrating.
        kotlin.runCatching {
            if (vibrator == null) {
                vibrator = ContextCompat.getSystemService(BaseLingJiApplication.getApp(), Vibrator::class.java)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Vibrates for 50 ms at amplitude 100, on the 1 to 255 scale.
                val vibrationEffect = VibrationEffect.createOneShot(50, 100)
                vibrator?.vibrate(vibrationEffect)
            } else {
                // Older APIs take only a duration.
                vibrator?.vibrate(50)
            }
        }
    }

}
