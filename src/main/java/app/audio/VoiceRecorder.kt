/*
 * Records microphone audio to a mono AAC file under the app's external cache and hands back its
 * path. startRecord builds and prepares a new MediaRecorder through prepareRecorder, then starts
 * it. stopRecord, called directly or by the info listener when the maximum duration is reached,
 * stops and releases it. The recorder field and recordFilePath are shared across all calls.
 */
package app.audio

import android.media.MediaRecorder
import java.io.File
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

object VoiceRecorder {
    private var recorder: MediaRecorder? = null

    /**
     * Defaults to 60 * 1000 = 60000 ms, so recording stops itself after one minute. The value is
     * read each time a recorder is prepared.
     */
    var maxDurationMs = 60 * 1000

    var recordFilePath: String = ""

    /**
     * Only the max-duration info code triggers a stop; other info codes are ignored.
     */
    private fun onRecordInfo(recorder: MediaRecorder, what: Int, extra: Int) {
        when (what) {
            MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED -> {
                stopRecord()
            }
        }
    }

    fun prepareRecorder() {
        try {
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(1)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)

                val appContext = BaseLingJiApplication.getContext()
                val dir = File(appContext.externalCacheDir!!.path + "/voice")
                // The file name uses whole seconds, so two recordings started within the same
                // second get the same path.
                val file = File(dir.path + "/voice_" + System.currentTimeMillis() / 1000 + ".acc")
                if (!dir.exists()) {
                    dir.mkdir()
                }
                // This is set before prepare, so the path is updated even when preparing fails.
                recordFilePath = file.path
                setOutputFile(file.path)
                setMaxDuration(maxDurationMs)
                setOnInfoListener(this@VoiceRecorder::onRecordInfo)
                setMaxDuration(maxDurationMs)
                prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any setup failure, including a null external cache dir, the recorder is released
            // and cleared. The start call in startRecord then does nothing on the null reference.
            recorder?.run { release() }
            recorder = null
            return
        }
    }

    fun startRecord() {
        try {
            prepareRecorder()
            recorder?.start()
        } catch (exception: Exception) {
            exception.printStackTrace()
            recorder?.release()
            recorder = null
        }
    }

    /**
     * Returns the latest recordFilePath even when no recorder exists.
     */
    fun stopRecord(): String {
        recorder?.run {
            try {
                stop()
                reset()
            } catch (e: Exception) {
                release()
                recorder = null
                recorder = MediaRecorder()
            }
            // After a normal stop and after a failed one, the recorder is released and the field
            // cleared, so the next start builds a fresh one.
            recorder?.release()
            recorder = null
        }
        return recordFilePath
    }
}
