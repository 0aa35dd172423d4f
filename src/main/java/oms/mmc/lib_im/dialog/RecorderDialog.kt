/*
 * Runs a bottom-anchored dialog that records and plays back audio through RecorderVm, then hands
 * the recorded file path to the caller. The view model's status LiveData decides which buttons,
 * animations, labels and tips are visible, and timerObserver drives the elapsed-time label. A call
 * state at or past RING pauses the view model. Taps on the center image and the reset button are
 * forwarded to the view model, while submit either stops recording or delivers audioPath to
 * recordResult. recordConfig is copied into the view model only in initViews, so later changes
 * reach the dialog's own text but not the view model.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMConstants.ConnectState
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.status.RecordingStatus.NONE
import oms.mmc.lib_im.status.RecordingStatus.PAUSE
import oms.mmc.lib_im.status.RecordingStatus.PLAYING
import oms.mmc.lib_im.status.RecordingStatus.RECORDING
import oms.mmc.lib_im.status.RecordingStatus.RECORD_PAUSE
import oms.mmc.lib_im.vm.RecorderVm
import app.databinding4.AudioRecordingDialogBinding

class RecorderDialog(
    val launcher: ActivityResultRequester,
    val recordResult: (RecorderDialog, String) -> Unit
) : BaseBindingDialog<AudioRecordingDialogBinding>() {

    private val recorderVm by viewModels<RecorderVm>()

    /**
     * Supplies the tip text (content) and the minimum duration (min_time). When it is null, the
     * text falls back to empty and the minimum to 1.
     */
    internal var recordConfig: TimeLimitText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fills the screen width, wraps its height and sits at the bottom. The attributes are
        // assigned back to the window so the changes take effect, and taps outside the dialog do
        // not dismiss it.
        return Dialog(requireActivity(), R.style.DrameVexDialog_Bottom).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                window!!.attributes = this
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model free its recorder and player resources once the dialog is destroyed.
        recorderVm.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses recording or playback whenever the dialog leaves the foreground.
        recorderVm.pause()
    }

    override fun initViews(binding: AudioRecordingDialogBinding) {

        recorderVm.initPermissionsLauncher(launcher)
        recorderVm.recordConfig = recordConfig

        recorderVm.status.observe(this, Observer {
            binding.tvMinTips.isVisible = it == RECORDING
            binding.ivSvgRecording.isInvisible = it != RECORDING
            binding.ivSvgPlaying.isVisible = it == RECORDING || it == PLAYING
            // These checks depend on the declaration order of RecordingStatus. Reset and submit
            // show only from RECORD_PAUSE onward, and the time tip only from PAUSE onward.
            binding.btnReset.isInvisible = it.ordinal < RECORD_PAUSE.ordinal
            binding.btnSubmit.isInvisible = it.ordinal < RECORD_PAUSE.ordinal
            binding.tvTimeTip.isVisible = it.ordinal >= PAUSE.ordinal

            when (it) {
                NONE -> {
                    binding.ivCenter.setImageResource(R.drawable.teacher_audio_none)
                    binding.tvCenterButton.setText(R.string.teacher_answering_start_recording)
                }
                RECORDING -> {
                    SuperImageManage.loadAsses(
                        binding.ivSvgRecording,
                        "teacher_recording.svga"
                    )
                    SuperImageManage.loadAsses(
                        binding.ivSvgPlaying,
                        "teacher_answering_audio_playing.svga"
                    )
                    binding.ivCenter.setImageResource(R.drawable.teacher_audio_recording)
                    binding.tvCenterButton.setText(R.string.teacher_answering_recording_pause)
                    binding.tvMinTips.text = recordConfig?.content
                }
                RECORD_PAUSE -> {
                    binding.ivCenter.setImageResource(R.drawable.teacher_audio_recording_pause)
                    binding.btnSubmit.isSelected = true
                    binding.btnSubmit.setText(R.string.oms_mmc_confirm)
                    binding.tvCenterButton.setText(R.string.teacher_answering_recording_resume)

                }
                PLAYING -> {
                    SuperImageManage.loadAsses(
                        binding.ivSvgPlaying,
                        "teacher_answering_audio_playing.svga"
                    )
                    binding.ivCenter.setImageResource(R.drawable.teacher_audio_playing)
                }
                PAUSE -> {
                    binding.tvCenterButton.setText(R.string.teacher_answering_playing)
                    binding.ivCenter.setImageResource(R.drawable.teacher_audio_pause)
                    binding.btnSubmit.setText(R.string.teacher_answering_submit)

                    // Submit counts as enabled only when the recorded length meets min_time.
                    // Without a config, the minimum is 1.
                    binding.btnSubmit.isSelected =
                        recorderVm.checkDurationSufficient(recordConfig?.min_time ?: 1)

                    if (binding.btnSubmit.isSelected) {
                        binding.tvTimeTip.setText(R.string.teacher_answering_recording_success)
                    } else {
                        // The failure tip joins the config text and the reset hint with a comma,
                        // giving "content, reset hint".
                        val string = R.string.teacher_recorder_reset.getStringForResExt()
                        binding.tvTimeTip.setText(
                            String.format(
                                "%s, %s",
                                recordConfig?.content ?: "",
                                string
                            )
                        )
                    }
                }
                else -> {}
            }
        })
        recorderVm.timerObserver.observe(this, Observer {
            // A zero time clears the label, and any other value is shown as mm:ss:SS.
            binding.tvPlayingTimer.setText(
                if (it != 0L)
                    SuperDateManage.timerFormat(it!!, "mm:ss:SS")
                else
                    ""
            )
        })

        TRTCManager.connectState.observe(this, Observer {
            // This depends on the declaration order of ConnectState. RING and every later state
            // pause the recorder, so an incoming or active call stops audio use here.
            if (it.ordinal >= ConnectState.RING.ordinal) {
                recorderVm.pause()
            }
        })

        binding.ivCenter.doubleClickExt {
            // The view model picks the action, such as start, pause or play, from its current
            // status.
            recorderVm.ivCenterClick(it)
        }

        binding.btnReset.doubleClickExt {
            recorderVm.reset()
        }
        binding.btnSubmit.doubleClickExt {

            // An unselected submit ignores taps. In RECORD_PAUSE, the first tap stops the
            // recorder. In any other state, the tap delivers audioPath, or an empty string when it
            // is null.
            if (binding.btnSubmit.isSelected) {
                if (recorderVm.status.value == RECORD_PAUSE) {
                    recorderVm.mediaRecorderStop()
                } else {
                    val pair = recorderVm.audioPath
                    recordResult(this, pair.orEmpty())
                }
            }
        }

    }

    /**
     * Returns this so the call can be chained at construction. It must run before the dialog is
     * shown for the view model to receive the config.
     */
    fun setRecordConfig(config: TimeLimitText?): RecorderDialog {
        recordConfig = config
        return this
    }
}
