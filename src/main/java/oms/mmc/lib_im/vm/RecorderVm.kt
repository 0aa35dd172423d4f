/*
 * Drives a record-then-replay voice clip as a state machine held in status. ivCenterClick is the
 * single entry point for the centre button. From NONE it requests RECORD_AUDIO and starts a
 * time-capped recording; taps while recording pause or resume it. A finished clip's path lands in
 * audioPath with state PAUSE, where a tap plays it and PLAYING stops it. Recorder and player
 * callbacks move status and push elapsed milliseconds into timerObserver. release and reset tear
 * both engines down and return to NONE.
 */
package oms.mmc.lib_im.vm

import android.Manifest
import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlin.math.max
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.manage.ServiceMediaRecorder
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.dialog.TimeLimitText
import oms.mmc.lib_im.status.RecordingStatus

class RecorderVm : BaseLoadingVm() {

    /**
     * Created lazily, but release always touches it through isStop, so onCleared creates it even
     * if the user never recorded.
     */
    private val mediaRecorder by lazy { ServiceMediaRecorder() }

    private val mediaPlayer by lazy { ServiceExoPlayer() }

    val status = MutableLiveData(RecordingStatus.NONE)

    /**
     * Elapsed milliseconds of the current recording or playback; it is zeroed when either one
     * starts.
     */
    val timerObserver = MutableLiveData(0L)

    /**
     * Supplies max_time in seconds for the recording cap; a null config or a negative value yields
     * 0.
     */
    var recordConfig:TimeLimitText? = null

    /**
     * Set only by the recorder's onSuccess callback and cleared by release; it is the file that
     * playback and checkDurationSufficient read.
     */
    var audioPath: String? = null

    /**
     * Must be set through initPermissionsLauncher before the first tap in NONE, because recording
     * starts only from the permission callback.
     */
    private var permissionLauncher: ActivityResultRequester? = null

    /**
     * 录音时长是否达到 monitorTimeArg 秒
     */
    fun checkDurationSufficient(monitorTimeArg: Int): Boolean {
        // The limit is converted from seconds to milliseconds, so monitorTimeArg 3 needs a clip of
        // at least 3000 ms.
        val duration = ServiceExoPlayer.getDuration(audioPath)
        return duration >= monitorTimeArg * 1000L
    }

    /**
     * Releases the recorder and player before the ViewModel is discarded.
     */
    override fun onCleared() {
        release()
        super.onCleared()
    }


    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester?) {
        this.permissionLauncher = permissionLauncher
    }

    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    fun ivCenterClick(view: View) {
        when (status.value) {
            RecordingStatus.NONE -> {
                permissionLauncher.requestPermissionExt(permissions, {
                    // The timer and state are reset before recording starts, so the UI switches to
                    // RECORDING immediately.
                    this.timerObserver.value = 0L
                    this.status.value = RecordingStatus.RECORDING
                    // max_time 60 gives a cap of 60000 ms, and max_time -5 is clamped to 0.
                    val time = max(0, this.recordConfig?.max_time ?:0)* 1000L
                    mediaRecorder.setTimerInterval(10)
                    mediaRecorder.startRecording(time, object : ServiceMediaRecorder.RecorderCallback {

                        override fun onSuccess(path: String) {
                            audioPath = path
                            // Success goes to PAUSE rather than NONE, which marks the clip as
                            // ready for playback.
                            status.value = RecordingStatus.PAUSE
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {
                            // Errors return to NONE, so the next tap requests permission and
                            // records from scratch.
                            status.value = RecordingStatus.NONE
                            showToastExt(errorMsg)
                        }

                        override fun onRecorderPause() {
                            status.value = RecordingStatus.RECORD_PAUSE
                        }

                        override fun onRecorderResume() {
                            status.value = RecordingStatus.RECORDING
                        }

                        override fun onRecording(timerMSec: Long) {
                            timerObserver.value = timerMSec
                        }
                    })
                })
            }
            RecordingStatus.RECORDING -> {
                mediaRecorder.pause()
            }
            RecordingStatus.RECORD_PAUSE -> {
                // Resuming is refused while TRTCManager reports a ringing call; the state stays
                // RECORD_PAUSE and a toast is shown.
                if(TRTCManager.isRinging()){
                    showToastExt(R.string.im_calling_can_user_voice)
                    return
                }
                mediaRecorder.resume()
            }
            RecordingStatus.PAUSE -> {
                // The timer is enabled so that onPlaying delivers progress into timerObserver.
                mediaPlayer.setTimerEnable(true)
                mediaPlayer.setTimerInterval(10)
                mediaPlayer.startPlaying(
                    audioPath,
                    callback = object : ServiceExoPlayer.PlayerCallback() {
                        override fun onStart() {
                            this@RecorderVm.timerObserver.value = 0
                            status.value = RecordingStatus.PLAYING
                        }

                        override fun onPlaying(timerMSec: Long) {
                            this@RecorderVm.timerObserver.value = timerMSec
                        }

                        override fun onFinish(path: String) {
                            // Both finishing and a playback error return to PAUSE, so the same
                            // clip can be replayed.
                            status.value = RecordingStatus.PAUSE
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {
                            showToastExt(errorMsg)
                            status.value = RecordingStatus.PAUSE
                        }
                    })
            }
            RecordingStatus.PLAYING -> {
                mediaPlayer.stopPlaying()
            }
            else -> {}
        }
    }

    /**
     * Does not change status itself; any state change comes from the recorder callbacks.
     */
    fun mediaRecorderStop() {
        mediaRecorder.stopRecording()
    }

    /**
     * Pauses recording and stops playback together, for example when the screen loses focus.
     */
    fun pause() {
        mediaRecorder.pause()
        mediaPlayer.stopPlaying()
    }

    fun release() {
        // A recorder that has already stopped is only released; otherwise the in-progress
        // recording is cancelled.
        if(mediaRecorder.isStop()){
            mediaRecorder.releaseRecorder()
        }else{
            mediaRecorder.cancelRecording()
        }
        mediaPlayer.mediaRelease()

        // Setting value must happen on the main thread, since LiveData.setValue requires it;
        // timerObserver is not reset here.
        status.value = RecordingStatus.NONE
        audioPath = null
    }

    fun reset() {
        // Zeroes the timer, which release leaves untouched, before cancelling the recording and
        // releasing both engines.
        this.timerObserver.value = 0
        mediaRecorder.cancelRecording()
        release()
    }
}
