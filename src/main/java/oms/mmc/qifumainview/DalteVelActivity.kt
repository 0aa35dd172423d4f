/*
 * Runs a timed meditation countdown. The presenter drives the timer and reports the remaining
 * seconds through countTime, while this activity keeps the run state in isCounting and mirrors it
 * into the play icon, music, timer and keep-screen-on flag through updatePlayState. The user picks
 * the session length in a change-time dialog. When the count reaches zero, the session is reported
 * to the presenter, and its result opens a finish dialog that records today's count on the server
 * for logged-in users or in MMKV under a date-keyed entry for guests. Leaving while counting
 * pauses the session and asks through a pause dialog whether to continue.
 */
package oms.mmc.qifumainview

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import analytics2.EventTracker
import app.dialog2.DalteVelChangeTimeDialog
import app.dialog2.DalteVelFinishDialog
import app.dialog2.DalteVelPauseDialog
import app.login.MsgHandler
import daltevel.DalteVelPresenter as ZuoChanBasePresenter
import daltevel.DalteVelView as ZuoChanView
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseMvpActivity
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.dramevex.plug.R
import oms.mmc.mvp.presenter.DalteVelPresenter
import oms.mmc.qifumainview.bean.ZuoChanData
import oms.mmc.util.DebouncedClickListener
import oms.mmc.util.LogUtil
import oms.mmc.util.MmkvStore
import router.facade.LittleMonkFacade

class DalteVelActivity : BaseMvpActivity<ZuoChanView, ZuoChanBasePresenter>(), ZuoChanView {

    /**
     * Every change to this flag is followed by updatePlayState, so the timer, music and screen
     * flag stay in step with it.
     */
    private var isCounting = false

    // 当前静音状态
    private var isVoiceMuted = false

    /**
     * Session length in seconds; the default 300 shows as "05 : 00" and is reported as whole
     * minutes, so 90 seconds would be sent as "1".
     */
    private var totalTime = 5 * 60L

    // 剩余时间
    private var remainingTime = 0L

    /**
     * Sessions already finished today; the finish dialog and the guest counter both use todayCount
     * + 1.
     */
    private var todayCount = 0

    private var audioManager: AudioManager? = null

    @SuppressLint("SetTextI18n")
    override fun countTime(time: Long) {
        remainingTime = time
        // At zero or below, the session stops, a loading view appears, and the duration in minutes
        // is reported; requestDalteVelFinishResult then continues the flow.
        if (remainingTime <= 0) {
            remainingTime = 0
            isCounting = false
            updatePlayState()
            showLoading("")
            presenter?.requestDalteVelFinish(
                (totalTime / 60).toString()
            )
        }

        findViewById<TextView>(R.id.vTvTime).text = formatTime(time)
    }

    override fun finish() {
        // The back button and vIvBack both arrive here: while counting, the first call only pauses
        // and opens the pause dialog, and the activity closes only once isCounting is false.
        if (isCounting) {
            isCounting = false
            updatePlayState()
            showPauseDialog()
        } else {
            super.finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dramevex_plug_activity_daltevel
    }

    override fun initData() {
        // Guests read a per-day MMKV counter keyed by today's date, defaulting to 0; logged-in
        // users get the count from the presenter through requestDalteVelDataResult.
        if (!MsgHandler.getMsgHandler().isLogin()) {
            todayCount =
                MmkvStore.get(this, "sp_dramevex_daltevel_today" + DateUtil.getNowDateShort(), 0) as Int
        } else {
            showLoading("")
            presenter?.requestDalteVelData()
        }
        presenter?.doMonkAnimator(findViewById<ImageView>(R.id.vIvMonk))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.vIvBack).setOnClickListener(clickListener)

        findViewById<ImageView>(R.id.vIvPlay).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.vIvSetting).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.vTvStart).setOnClickListener(clickListener)

        findViewById<ImageView>(R.id.vIvVoice).setOnClickListener(clickListener)
    }

    override fun initView() {
        requestTopView(false)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        findViewById<TextView>(R.id.vTvTime).text = formatTime(totalTime)

        // 设置静音状态
        updateVoice()
    }


    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            when (v?.id) {
                R.id.vIvBack -> {
                    finish()
                }

                R.id.vIvPlay -> {
                    // The stop event is tracked only when a running session is being paused.
                    if (isCounting) {
                        EventTracker.onEvent(
                            BaseLingJiApplication.getApp(),
                            "v1023_qifu_xiuxing_mrxxzs_mskszc_stop",
                            "all"
                        )
                    }
                    isCounting = !isCounting
                    updatePlayState()
                }

                R.id.vIvSetting -> {
                    // Pauses before opening the dialog; isPlaying false means closing the dialog
                    // resumes counting.
                    isCounting = false
                    updatePlayState()
                    showChangeTimeDialog(false)
                }

                R.id.vTvStart -> {
                    EventTracker.onEvent(
                        BaseLingJiApplication.getApp(),
                        "v1023_qifu_xiuxing_mrxxzs_mskszc_start",
                        "all"
                    )
                    // Fades out the start panel, and only after the fade finishes reveals the play
                    // button and opens the dialog in first-start mode.
                    presenter?.doAlphaAnimator(findViewById<RelativeLayout>(R.id.vRlStart), true,
                        object : DalteVelPresenter.AnimationFinishListener {
                            override fun onFinish() {
                                findViewById<ImageView>(R.id.vIvPlay).visibility = View.VISIBLE

                                showChangeTimeDialog(true)
                            }
                        })
                }

                R.id.vIvVoice -> {
                    // The tracked value is the new state as "true" or "false".
                    isVoiceMuted = !isVoiceMuted
                    EventTracker.onEvent(
                        BaseLingJiApplication.getApp(),
                        "v1023_qifu_xiuxing_mrxxzs_mskszc_music",
                        isVoiceMuted.toString()
                    )
                    updateVoice()
                }
            }
        }
    }

    // 按静音状态切换媒体音量
    private fun updateVoice() {
        // Muting adjusts the device's STREAM_MUSIC stream, which is why onDestroy unmutes it
        // again; any exception here is only logged.
        try {
            if (isVoiceMuted) {
                // 设置静音状态
                findViewById<ImageView>(R.id.vIvVoice).setImageResource(R.drawable.daltevel_voice_close_nor)
                // 静音媒体音量
                audioManager?.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_MUTE,
                    0
                )
            } else {
                // 取消静音
                audioManager?.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_UNMUTE,
                    0
                )
                findViewById<ImageView>(R.id.vIvVoice).setImageResource(R.drawable.daltevel_voice_open_nor)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { LogUtil.e("日志", it) }
        }
    }

    override fun createPresenter(): ZuoChanBasePresenter {
        return DalteVelPresenter()
    }

    override fun loadDataFail() {
    }

    override fun createView(): ZuoChanView {
        return this
    }

    private fun formatTime(time: Long): String {
        // Zero or negative input shows "00 : 00"; otherwise, for example, 125 gives 2 minutes and
        // 5 seconds, "02 : 05", and minutes are not capped, so 6000 gives "100 : 00".
        if (time <= 0) {
            return "00 : 00"
        }
        val minutes = time / 60
        val remainingSeconds = time % 60
        return "${if (minutes < 10) "0$minutes" else "$minutes"} : ${if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"}"
    }

    /**
     * Only the change-time dialog's confirm path passes withAnimation as true; starting always
     * hands the presenter the full totalTime, and music is switched with 1 while counting and 0
     * otherwise.
     */
    private fun updatePlayState(withAnimation: Boolean = false) {
        if (isCounting) {
            findViewById<ImageView>(R.id.vIvPlay).setImageResource(R.drawable.daltevel_pause)
            presenter?.startCountTime(withAnimation, totalTime)
            presenter?.doMusic(1, R.raw.daltevel_study_start)
        } else {
            findViewById<ImageView>(R.id.vIvPlay).setImageResource(R.drawable.daltevel_play)
            presenter?.stopCountTime()
            presenter?.doMusic(0, R.raw.daltevel_study_start)
        }
        // Keeps the display awake only while the countdown runs.
        setScreenOn(isCounting)
    }

    /**
     * Stop the timer and music, clear the keep-screen-on flag and restore the media volume before
     * teardown.
     */
    override fun onDestroy() {
        // Runs updatePlayState with isCounting false before the presenter is released, so music
        // stops and the screen flag is cleared.
        isCounting = false
        updatePlayState()
        if (isVoiceMuted) {
            isVoiceMuted = false
            updateVoice()
        }
        presenter?.stopCountTime()
        super.onDestroy()
    }

    private fun setScreenOn(on: Boolean) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 显示分享内容
     */
    private fun showShare(shareUrl: String?) {
        ShareHelper.showShareUrl(
            null,
            null, null,
            null, null,
            null,
            object : ShareHelper.ShareFinishListener {
                override fun shareFinish(platformName: String?, errorCode: Int, msg: String?) {
                    // Runs on the UI thread whatever the platform or error code, then closes the
                    // activity.
                    ThreadPoolManager.runOnUiThread(this@DalteVelActivity) {
                        showToast(getString(R.string.dramevex_daltevel_end_share))
                        finish()
                    }
                }
            }
        )
    }

    override fun requestDalteVelDataResult(success: Boolean, data: ZuoChanData?) {
        // A missing or non-numeric count leaves todayCount unchanged; the success flag is not
        // consulted.
        data?.today?.times?.toIntOrNull()?.let {
            todayCount = it
        }
    }

    override fun requestDalteVelFinishResult(success: Boolean) {
        // The finish dialog opens whether or not the report succeeded.
        showFinishDialog()
    }

    /**
     * isPlaying is true for the first-start flow from vTvStart and false when opened from the
     * settings button.
     */
    private fun showChangeTimeDialog(isPlaying: Boolean) {
        val dialog = DalteVelChangeTimeDialog(this)
        dialog.mDalteVelChangeTimeListener = (object : DalteVelChangeTimeDialog.ChangeTimeListener {
            override fun onClickClose() {
                // In first-start mode, closing fades the start panel back in without starting;
                // from settings, it resumes the paused countdown.
                if (isPlaying) {
                    dialog.dismiss()
                    presenter?.doAlphaAnimator(findViewById<RelativeLayout>(R.id.vRlStart), false)

                } else {
                    dialog.dismiss()
                    isCounting = true
                    updatePlayState()
                }

            }

            override fun onClickEnter(time: Long) {

                EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "确定"
                )
                dialog.dismiss()

                if (isPlaying) {
                    presenter?.doMusic(1, R.raw.daltevel_study_start)
                }
                // The new length replaces totalTime, and the countdown starts over from it with
                // the animated start.
                totalTime = time
                findViewById<TextView>(R.id.vTvTime).text = formatTime(totalTime)
                isCounting = true
                updatePlayState(true)
            }

        })
        dialog.show()
    }

    private fun showFinishDialog() {
        presenter?.doMusic(1, R.raw.daltevel_study_end)
        // Logged-in users report the finished task; guests store today's count plus one, so a
        // count of 2 is saved as 3 under today's key.
        if (MsgHandler.getMsgHandler().isLogin()) {
            LittleMonkFacade.task_DalteVel(1)
        } else {
            MmkvStore.put(
                this,
                "sp_dramevex_daltevel_today" + DateUtil.getNowDateShort(),
                todayCount + 1
            )
        }
        // The dialog shows the new count and the session length in whole minutes.
        val dialog = DalteVelFinishDialog(this, todayCount + 1, (totalTime / 60).toInt())
        dialog.mDalteVelFinishListener = (object : DalteVelFinishDialog.DalteVelFinishListener {
            override fun onClickClose() {
                showToast(getString(R.string.dramevex_daltevel_end))
                dialog.dismiss()
                finish()
            }

            override fun onClickShare(content: String) {
                showShare(content)
            }

        })
        dialog.show()
    }

    private fun showPauseDialog() {
        // The dialog receives the remaining seconds last reported through countTime.
        val dialog = DalteVelPauseDialog(this, remainingTime)
        dialog.mDalteVelPauseListener = (object : DalteVelPauseDialog.DalteVelPauseListener {
            override fun onClick(isContinue: Boolean) {
                // Continue resumes the countdown; leave calls finish, which now closes because
                // isCounting is already false.
                if (isContinue) {
                    EventTracker.onEvent(
                        BaseLingJiApplication.getApp(),
                        "v1023_qifu_xiuxing_mrxxzs_mskszc_continue",
                        "all"
                    )
                    dialog.dismiss()
                    isCounting = true
                    updatePlayState()
                } else {
                    EventTracker.onEvent(
                        BaseLingJiApplication.getApp(),
                        "v1023_qifu_xiuxing_mrxxzs_mskszc_tiaochu",
                        "all"
                    )
                    dialog.dismiss()
                    finish()
                }
            }
        })
        dialog.show()
    }
}
