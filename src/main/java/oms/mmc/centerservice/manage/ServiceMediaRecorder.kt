/*
 * Records microphone audio into an mp4 file under the app's files directory, with pause, resume,
 * cancel and an optional automatic stop. Each PCM frame from the microphone goes to AudioEncoder,
 * whose output format and encoded buffers are passed to RecordController, which is given the
 * output path. RecordController reports status changes, and these are posted to the main thread,
 * where they start the encoder and microphone, run the progress timer and call the
 * RecorderCallback. startRecording must come first; pause, resume and stopRecording only ask
 * RecordController to act, and their effects happen when the matching status arrives.
 */
package oms.mmc.centerservice.manage

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.min
import oms.mmc.centerservice.recorder.MicrophoneManager
import oms.mmc.centerservice.recorder.controller.RecordController
import oms.mmc.centerservice.recorder.effect.NoiseAgcAudioEffect
import oms.mmc.centerservice.util.FileUtils
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import audio.encode.AudioEncoder
import audio.encode.EncoderListener
import audio.encode.PcmListener
import audio.frame.PcmFrame

class ServiceMediaRecorder {
    private val tag = "ServiceMediaRecorder"
    private val mainHandler = Handler(Looper.getMainLooper())
    private var timer: CountDownTimer? = null
    private var timerInterval = 1000L
    private val sampleRate = 32000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Minimum AudioRecord buffer size for 32000 Hz, mono, 16-bit PCM, computed on first use and
     * passed to the encoder as its maximum input size.
     */
    val bufferSizeInBytes by lazy { AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat) }
    private val recordController = RecordController()
    private var recording = false
    private var outputFile: File? = null
    /**
     * Zero means no automatic stop; the timer also ignores any value below 1000 ms.
     */
    private var stopAtDuration = 0L

    private var callback: RecorderCallback? = null
    /**
     * The encoder reports its output format first and then each encoded buffer, and both are
     * handed to the controller.
     */
    private val audioEncoder =
        AudioEncoder(object : EncoderListener {
            override fun onAudioFormat(mediaFormat: MediaFormat) {
                recordController.setAudioFormat(mediaFormat, true)
            }

            override fun onEncoderResult(encoderBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
                recordController.writeAudio(encoderBuffer, info)
            }
        })

    /**
     * Cancels any existing timer first, so at most one timer ticks at a time. A CountDownTimer
     * starting at Long.MAX_VALUE works as an open-ended ticker, and the controller's duration is
     * captured at start so that elapsed time is added to audio already recorded, for example after
     * a resume.
     */
    private fun startTimer() {
        stopTimer()
        val interval = timerInterval
        val startDuration = recordController.duration
        timer = object : CountDownTimer(Long.MAX_VALUE, interval) {
            val startDurationMillis = startDuration
            override fun onTick(millisUntilFinished: Long) {
                if (isRecording()) {
                    val duration = recordController.duration
                    // stop automatically once the requested duration (at least 1 s) is reached
                    if (stopAtDuration >= 1000L && stopAtDuration <= duration) {
                        stopRecording()
                    } else {
                        // time elapsed since this timer started, added to the duration already recorded
                        val current = Long.MAX_VALUE - millisUntilFinished + startDurationMillis
                        // Caps reported progress at 500 ms past the controller's duration; e.g.
                        // start 5000, three 1000 ms ticks give 8000, but if duration is 7200 the
                        // report is 7700.
                        val max = duration + 500
                        callback?.onRecording(min(current, max))
                    }
                }
            }

            override fun onFinish() {
            }
        }
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Every PCM frame goes straight into the encoder, after the noise/AGC effect set here.
     */
    val microphoneManager = MicrophoneManager(object: PcmListener {
        override fun inputPcmData(frame: PcmFrame) {
            audioEncoder.inputPcmData(frame)
        }
    })
        .apply {
            setCustomAudioEffect(NoiseAgcAudioEffect())
        }
    /**
     * True from just before startRecord until the STOPPED status or a release.
     */
    fun isRecording(): Boolean {
        return recording
    }

    fun isStop(): Boolean {
        return recordController.currentStatus == RecordController.Status.STOPPED
    }

    fun pause() {
        recordController.pauseRecord()
    }

    /**
     * The output file is deleted only while recording or when reset is true, so a finished
     * recording keeps its file unless reset is passed. The callback is cleared, so no further
     * events reach the caller.
     */
    fun releaseRecorder(reset:Boolean = false) {
        if (recording || reset) {
            with(FileUtils) { outputFile.deleteFile() }
        }
        callback = null
        recording = false
        microphoneManager.stop()
        audioEncoder.stop()
        recordController.release()
        stopTimer()
        stopAtDuration = 0
    }

    fun resume() {
        recordController.resumeRecord()
    }

    /**
     * A running timer is restarted so the new interval applies at once; otherwise the value is
     * used at the next start.
     */
    fun setTimerInterval(interval: Long) {
        this.timerInterval = interval
        if (timer != null) {
            startTimer()
        }
    }

    @SuppressLint("MissingPermission")
    fun startRecording(stopAtDuration: Long = 0, callback: RecorderCallback?) {
        if (recording) {
            callback?.onError(-1, "音频录制中...")
            LoggerUtils.printlnE(tag, "音频录制中...")
            return
        }
        if (!microphoneManager.createMicrophone(
                MediaRecorder.AudioSource.MIC,
                sampleRate, false, true ,true)) {
            callback?.onError(1, "麦克风异常，请检查初始化参数")
            return
        }
        try {
            audioEncoder.prepareAudioEncoder(
                sampleRate = sampleRate,
                channelConfig = channelConfig,
                maxInputSize = bufferSizeInBytes
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            callback?.onError(2, "未找到有效的编码器")
            return
        }
        this.stopAtDuration = stopAtDuration
        this.callback = callback

        val audioDir = BaseLingJiApplication.getContext().filesDir.path + "/audio"
        // The file name comes from the current time in milliseconds, and the audio directory is
        // created if it is absent.
        val fileName = "recorder_${System.currentTimeMillis()}.mp4"
        val outputPath = "$audioDir/$fileName"
        val file = File(outputPath)
        val dir = file.parentFile
        if (null != dir) {
            dir.mkdirs()
        }
        outputFile = file
        // Set before startRecord so that the status handling and isRecording already see an active
        // recording.
        recording = true
        try {
            recordController.startRecord(outputPath, object : RecordController.RecordListener {
                override fun onStatusChange(status: RecordController.Status) {
                    // Posted to the main looper so the CountDownTimer is created there and all
                    // callbacks run on the main thread.
                    mainHandler.post {
                        when (status) {
                            RecordController.Status.STARTED -> {
                                LoggerUtils.printlnI(tag, "开始录制")
                                // The encoder starts before the microphone, so the first PCM
                                // frames find a running encoder.
                                audioEncoder.start()
                                microphoneManager.start()
                            }

                            RecordController.Status.RECORDING -> {
                                LoggerUtils.printlnI(tag, "录制中")
                                startTimer()
                            }

                            RecordController.Status.PAUSED -> {
                                microphoneManager.pause()
                                LoggerUtils.printlnI(tag, "暂停录制")
                                stopTimer()
                                callback?.onRecorderPause()
                            }

                            RecordController.Status.RESUMED -> {
                                microphoneManager.resume()
                                LoggerUtils.printlnI(tag, "继续录制")
                                startTimer()
                                callback?.onRecorderResume()
                            }

                            RecordController.Status.STOPPED -> {
                                // Clearing the flag here means a later releaseRecorder without
                                // reset keeps the finished file.
                                recording = false
                                microphoneManager.stop()
                                audioEncoder.stop()
                                LoggerUtils.printlnI(tag, "完成(停止)录制")
                                stopTimer()
                                callback?.onSuccess(outputPath)
                            }

                            else -> {}
                        }
                    }
                }
            })
        } catch (e: IllegalArgumentException) {
            callback?.onError(3, "path is invalid or format is not supported.")
            releaseRecorder(true)
        } catch (e: IOException) {
            callback?.onError(4, "failed to open the file for write.")
            releaseRecorder(true)
        } catch (t: Throwable) {
            callback?.onError(5, "录制错误")
            releaseRecorder(true)
        }
    }

    fun cancelRecording() {
        // Notifies before releasing, because releaseRecorder clears the callback.
        callback?.onRecorderCancel()
        releaseRecorder(true)
    }

    fun stopRecording() {
        // Stopping happens asynchronously: the STOPPED status later stops the microphone, encoder
        // and timer and delivers onSuccess.
        recordController.stopRecord()
        recordController.resetFormats()
    }

    /**
     * Only onSuccess and onError must be implemented; the other methods default to doing nothing.
     */
    interface RecorderCallback {
        fun onSuccess(path: String)
        fun onError(index: Int, description: String)
        fun onRecorderPause() {
        }

        fun onRecorderResume() {
        }

        fun onRecorderCancel() {
        }

        fun onRecording(duration: Long) {
        }
    }
}
