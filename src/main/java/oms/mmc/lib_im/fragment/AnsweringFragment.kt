/*
 * Drives a bottom-sheet screen for recording, replaying and submitting an audio answer to a
 * question. Question data and a countdown come from QuestionDetailsVm, which is scoped to the
 * activity and shared with it, while recording, playback timing and submission go through this
 * fragment's own AnsweringVm. Most of the work happens in LiveData observers: the recording status
 * decides which buttons, animations and tips are shown, and button taps call back into
 * AnsweringVm. AnsweringVm receives a permissions launcher in onCreate and is released in
 * onDestroy.
 */
package oms.mmc.lib_im.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding4.QuestionAnsweringBinding
import oms.mmc.actresult.launcher.ActivityResultRequester as PermissionsLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.appendColorText
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingColorText
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.status.RecordingStatus
import oms.mmc.lib_im.vm.AnsweringVm
import oms.mmc.lib_im.vm.QuestionDetailsVm

class AnsweringFragment : BaseSuperFastFragment<QuestionAnsweringBinding>() {
    /**
     * Scoped to the activity, so the host sees answerResult set to true when submission succeeds.
     */
    val questionViewModel by activityViewModels<QuestionDetailsVm>()
    /**
     * Scoped to this fragment, so its recorder state ends with the fragment and is freed in
     * onDestroy.
     */
    val answeringViewModel by viewModels<AnsweringVm>()

    private fun getQuestionVm() = questionViewModel

    private fun getAnsweringVm() = answeringViewModel

    override fun setupViewBinding(): QuestionAnsweringBinding = QuestionAnsweringBinding.inflate(layoutInflater)

    override fun initView() {
        getAnsweringVm().bindDefaultDialog(this)
        // Time is in milliseconds. Once it reaches 45000 or less (for example 44000), the tips
        // line switches to the warning style. The label is reset on every tick before the
        // formatted time is appended in red, so text never accumulates.
        getQuestionVm().expiredTimer.observe(this) { time ->
            if (time <= 45 * 1000) {
                showTimerWarning()
            }
            viewBinding.tvTimer.text = getString(R.string.teacher_answering_remaining_time)
            val content = SuperDateManage.timerFormat(time)
            viewBinding.tvTimer.appendColorText(content, getColorForResExt(R.color.service_color_ff5353))
        }
        getQuestionVm().questionData.observe(this) { data ->
            if (data == null) return@observe
            // answers_desc fills the format placeholder, and its string form is then highlighted
            // wherever it appears in the result.
            val tips = getStringForResExt(R.string.teacher_answering_max_time_tip).format(data.answers_desc)
            viewBinding.tvTips.setMatchingColorText(tips, data.answers_desc.toString(), getColorForResExt(R.color.service_color_ff5353))
        }
        getAnsweringVm().timerObserver.observe(this) { time ->
            viewBinding.tvPlayingTimer.text = SuperDateManage.timerFormat(time, "mm:ss:SS")
        }
        // Several visibility rules compare ordinals, so they depend on the declaration order of
        // RecordingStatus. Reset and submit stay hidden until RECORD_PAUSE or a later state, and
        // the time tip appears from PAUSE onward. Reordering the enum changes what is shown.
        getAnsweringVm().status.observe(this) { status ->
            viewBinding.tvMinTips.isVisible = status == RecordingStatus.RECORDING
            viewBinding.ivSvgRecording.isInvisible = !(status == RecordingStatus.RECORDING)
            viewBinding.ivSvgPlaying.isVisible = status == RecordingStatus.RECORDING || status == RecordingStatus.PLAYING
            viewBinding.btnReset.isInvisible = status.ordinal < RecordingStatus.RECORD_PAUSE.ordinal
            viewBinding.btnSubmit.isInvisible = status.ordinal < RecordingStatus.RECORD_PAUSE.ordinal
            viewBinding.tvTimeTip.isVisible = status.ordinal >= RecordingStatus.PAUSE.ordinal
            // Minimum answer length in seconds. It is 0 while question data has not loaded, which
            // makes any recorded length above 0 ms enough.
            val video_time = getQuestionVm().questionData.value?.video_time ?: 0
            when (status) {
                RecordingStatus.NONE -> {
                    viewBinding.tvPlayingTimer.text = ""
                    viewBinding.tvTimeTip.isGone = true
                    viewBinding.ivCenter.setImageResource(R.drawable.teacher_audio_none)
                    viewBinding.tvCenterButton.setText(R.string.teacher_answering_start_recording)
                }
                RecordingStatus.RECORDING -> {
                    SuperImageManage.loadAsses(viewBinding.ivSvgRecording, "teacher_recording.svga")
                    SuperImageManage.loadAsses(viewBinding.ivSvgPlaying, "teacher_answering_audio_playing.svga")
                    viewBinding.ivCenter.setImageResource(R.drawable.teacher_audio_recording)
                    viewBinding.tvCenterButton.setText(R.string.teacher_answering_recording_pause)
                    viewBinding.tvMinTips.text =
                        getStringForResExt(R.string.teacher_answering_recording_tips_min_time).format(video_time.toString())
                }
                RecordingStatus.RECORD_PAUSE -> {
                    val playingTimer = getAnsweringVm().timerObserver.value ?: 0L
                    viewBinding.ivCenter.setImageResource(R.drawable.teacher_audio_recording_pause)
                    // The selected flag doubles as the submit gate, because the click handler
                    // ignores taps while it is unset. The recording must be strictly longer than
                    // video_time: with video_time 30, 30001 ms or more qualifies.
                    viewBinding.btnSubmit.isSelected = (playingTimer > video_time * 1000L)
                    viewBinding.btnSubmit.setText(R.string.oms_mmc_confirm)
                    viewBinding.tvCenterButton.setText(R.string.teacher_answering_recording_resume)
                }
                RecordingStatus.PAUSE -> {
                    viewBinding.ivCenter.setImageResource(R.drawable.teacher_audio_pause)
                    viewBinding.tvCenterButton.setText(R.string.teacher_answering_playing)
                    viewBinding.btnSubmit.setText(R.string.teacher_answering_submit)
                    // Reads the flag that was set in RECORD_PAUSE, so the message is correct only
                    // if the status passed through RECORD_PAUSE before PAUSE.
                    viewBinding.tvTimeTip.text = if (viewBinding.btnSubmit.isSelected) {
                        getStringForResExt(R.string.teacher_answering_recording_success)
                    } else {
                        getStringForResExt(R.string.teacher_answering_recording_time_not_enough).format(video_time.toString())
                    }
                }
                RecordingStatus.PLAYING -> {
                    SuperImageManage.loadAsses(viewBinding.ivSvgPlaying, "teacher_answering_audio_playing.svga")
                    viewBinding.ivCenter.setImageResource(R.drawable.teacher_audio_playing)
                }
                else -> {}
            }
        }
        //播放、暂停
        viewBinding.ivCenter.doubleClickExt {
            getAnsweringVm().ivCenterClick(it)
        }
        //重置
        viewBinding.btnReset.doubleClickExt {
            getAnsweringVm().mediaRecorderReset()
        }
        //提交
        viewBinding.btnSubmit.doubleClickExt { button ->
            if (!button.isSelected) return@doubleClickExt
            // The first accepted tap during RECORD_PAUSE only finishes recording. The following
            // status change relabels the button as submit, and a later tap actually submits.
            if (getAnsweringVm().status.value == RecordingStatus.RECORD_PAUSE) {
                getAnsweringVm().mediaRecorderFinish()
                return@doubleClickExt
            }
            // The id is null when question data is missing. On success the callback signals the
            // host and removes this fragment at once, allowing state loss so removal still happens
            // after the state has been saved.
            getAnsweringVm().submit(getQuestionVm().questionData.value?.id) {
                getQuestionVm().answerResult.value = true
                parentFragmentManager.beginTransaction().remove(this@AnsweringFragment).commitNowAllowingStateLoss()
            }
        }
        // When the connection state becomes RING, AnsweringVm is paused.
        TRTCManager.connectState.observe(this) { connectState ->
            if (connectState == IMConstants.ConnectState.RING) {
                getAnsweringVm().onPause()
            }
        }
    }

    private fun showTimerWarning() {
        // isSelected on tvTips serves as a one-time flag, since the countdown calls this on every
        // tick below the threshold and the warning style only needs applying once.
        if (viewBinding.tvTips.isSelected) return
        viewBinding.tvTips.isSelected = true
        val tintColor = getColorForResExt(R.color.lj_service_color_ff5e5e)
        viewBinding.tvTips.setTextColor(tintColor)
        // Tints the compound drawables with the same colour so the icon matches the warning text.
        TextViewCompat.setCompoundDrawableTintList(viewBinding.tvTips, ColorStateList.valueOf(tintColor))
        viewBinding.tvTips.setText(R.string.teacher_answering_timer_warning)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAnsweringVm().initPermissionsLauncher(PermissionsLauncher(this))
    }

    /**
     * Ignores transit and nextAnim, always sliding in from the bottom on enter and out on exit.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.design_bottom_sheet_slide_in)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.design_bottom_sheet_slide_out)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown so the recorder and timers held by AnsweringVm are
        // let go with the fragment.
        getAnsweringVm().release()
    }

    override fun onPause() {
        super.onPause()
    }
}
