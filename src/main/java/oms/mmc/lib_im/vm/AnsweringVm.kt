/*
 * Runs a record, review and submit flow for a voice answer, exposing status and timerObserver to
 * the UI. One center button acts on the current status: NONE asks for microphone permission and
 * starts recording, RECORDING pauses, RECORD_PAUSE resumes unless a call is ringing, PAUSE plays
 * back the saved file and PLAYING stops playback. Recorder and player callbacks write status and
 * timer back, and the recorder's onSuccess stores the path that checkDurationSufficient and submit
 * read. initPermissionsLauncher has to be called before the first click, and release returns
 * everything to NONE.
 */
package oms.mmc.lib_im.vm

import android.Manifest
import android.view.View
import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.manage.ServiceMediaRecorder
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.status.RecordingStatus

class AnsweringVm : BaseLoadingVm() {

    /**
     * PAUSE means a finished recording is ready to play, not a paused recording; RECORD_PAUSE is
     * the paused-recording state.
     */
    val status = MutableLiveData(RecordingStatus.NONE)

    /**
     * Reset to 0 when recording or playback starts, then fed by onRecording or onPlaying.
     */
    val timerObserver = MutableLiveData(0L)

    // 录音路径
    private var recordPath: String? = null

    val mediaRecorder: ServiceMediaRecorder by lazy { ServiceMediaRecorder() }

    val mediaPlayer: ServiceExoPlayer by lazy { ServiceExoPlayer() }

    /**
     * Stays null until initPermissionsLauncher is called; the NONE branch requests permission
     * through it.
     */
    private var permissionLauncher: ActivityResultRequester? = null

    fun checkDurationSufficient(minDuration: Int): Boolean {
        // The duration is compared against minDuration scaled by 1000, so minDuration 5 needs a
        // duration of at least 5000.
        return ServiceExoPlayer.getDuration(recordPath) >= (minDuration * 1000L)
    }

    override fun onCleared() {
        // Frees the recorder and player before the view model goes away.
        release()
        super.onCleared()
    }

    /**
     * 初始化权限申请器
     */
    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester) {
        this.permissionLauncher = permissionLauncher
    }

    fun ivCenterClick(view: View) {
        when (status.value) {
            RecordingStatus.NONE -> {
                // 录音
                permissionLauncher.requestPermissionExt(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    {
                        // Status changes before recording starts, so the next click takes the
                        // RECORDING branch.
                        status.value = RecordingStatus.RECORDING
                        timerObserver.value = 0L
                        mediaRecorder.setTimerInterval(10L)
                        mediaRecorder.startRecording(
                            0L,
                            object : ServiceMediaRecorder.RecorderCallback {
                                override fun onError(errorCode: Int, errorMsg: String) {
                                    status.value = RecordingStatus.NONE
                                    showToastExt(errorMsg)
                                }

                                override fun onRecorderPause() {
                                    status.value = RecordingStatus.RECORD_PAUSE
                                }

                                override fun onRecorderResume() {
                                    status.value = RecordingStatus.RECORDING
                                }

                                override fun onRecording(time: Long) {
                                    timerObserver.value = time
                                }

                                // The path is stored only here, so checkDurationSufficient and
                                // submit see no file until the recorder reports success.
                                override fun onSuccess(path: String) {
                                    status.value = RecordingStatus.PAUSE
                                    this@AnsweringVm.recordPath = path
                                }

                            })
                    }
                )
            }

            RecordingStatus.RECORDING -> {
                mediaRecorder.pause()
            }

            RecordingStatus.RECORD_PAUSE -> {
                // While a call is ringing, resume is refused and the recorder stays paused.
                if (TRTCManager.isRinging()) {
                    showToastExt(R.string.im_calling_can_user_voice)
                    return
                }
                mediaRecorder.resume()
            }

            RecordingStatus.PAUSE -> {
                // The timer must be enabled for onPlaying to deliver progress at this 10 interval.
                mediaPlayer.setTimerEnable(true)
                mediaPlayer.setTimerInterval(10L)
                mediaPlayer.startPlaying(
                    recordPath,
                    callback = object : ServiceExoPlayer.PlayerCallback() {
                        override fun onError(errorCode: Int, errorMsg: String) {
                            // Every player outcome except onStart returns to PAUSE, so the same
                            // recording can be played again.
                            status.value = RecordingStatus.PAUSE
                            showToastExt(errorMsg)
                        }

                        override fun onFinish(path: String) {
                            status.value = RecordingStatus.PAUSE
                        }

                        override fun onPause() {
                            status.value = RecordingStatus.PAUSE
                        }

                        override fun onPlaying(time: Long) {
                            timerObserver.value = time
                        }

                        override fun onStart() {
                            timerObserver.value = 0L
                            status.value = RecordingStatus.PLAYING
                        }

                    }
                )
            }

            RecordingStatus.PLAYING -> {
                mediaPlayer.stopPlaying()
            }

            else -> {}
        }
    }

    /**
     * 录制完成
     */
    fun mediaRecorderFinish() {
        // Status is set here directly, while recordPath arrives later through the onSuccess
        // callback.
        mediaRecorder.stopRecording()
        status.value = RecordingStatus.PAUSE
    }

    fun mediaRecorderReset() {
        // release does not touch the timer, so it is zeroed here.
        timerObserver.value = 0L
        release()
    }

    fun onPause() {
        // The recorder is paused rather than stopped, so the recording can be resumed from
        // RECORD_PAUSE.
        mediaRecorder.pause()
        mediaPlayer.stopPlaying()
    }

    fun release() {
        // A stopped recorder only needs releasing, while one still running is cancelled instead.
        if (mediaRecorder.isStop()) {
            // 已停止，释放录音器
            mediaRecorder.releaseRecorder()
        } else {
            // 未停止，取消录制
            mediaRecorder.cancelRecording()
        }
        mediaPlayer.stopPlaying()
        mediaPlayer.mediaRelease()
        status.value = RecordingStatus.NONE
        // Clearing the path makes submit return early until a new recording succeeds.
        recordPath = null
    }

    /**
     * 提交
     */
    fun submit(uniqueId: String?, onSuccess: () -> Unit) {
        // Does nothing without both a recorded file and a target id.
        if (recordPath.isNullOrEmpty() || uniqueId.isNullOrEmpty()) return
        // Playback is stopped before the file is uploaded.
        mediaPlayer.stopPlaying()
        showLoadingDialog(doUILaunchX({
            withIOResult {
                // 上传主播回复视频
                val response = PlusNetManager.upLoadAudio(recordPath!!)
                // A missing URL becomes a DataCheckException carrying the response error, or an
                // empty message, and goes to errorConsumer.
                if (response.data?.url == null) {
                    throw DataCheckException(response.getError() ?: "")
                }

                // 主播回复答案
                val duration = ServiceExoPlayer.getDuration(recordPath)
                // The duration is divided by 1000, the same scale checkDurationSufficient uses.
                PlusNetManager.answerPost(uniqueId, response.data!!.url!!, duration / 1000)
            }.onCheckSuccess(dataConsumer {
                // The loading dialog is closed here on success; the error path is left to
                // errorConsumer.
                dismissLoadingDialog()
                onSuccess()
            })?.onCheckError(errorConsumer())
        }), true)
    }
}
