package oms.mmc.centerservice.recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import audio.encode.PcmListener
import audio.frame.PcmFrame
import oms.mmc.centerservice.recorder.effect.AudioEffect
import oms.mmc.centerservice.recorder.effect.PassThroughAudioEffect

/**
 * Reads 16-bit PCM from the microphone on its own thread, passes each block through the audio
 * effect and hands it to the listener. [createMicrophone] sets it up, [start] begins reading,
 * [pause]/[resume] hold the blocks back, [stop] ends and releases it.
 */
class MicrophoneManager(private val listener: PcmListener) {
    private var audioRecord: AudioRecord? = null
    private var effect: AudioEffect = PassThroughAudioEffect()
    private var bufferSize = 0
    private var echoCanceler: AcousticEchoCanceler? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    private var thread: Thread? = null

    @Volatile
    private var running = false

    @Volatile
    private var muted = false

    fun setCustomAudioEffect(effect: AudioEffect) {
        this.effect = effect
    }

    /** Sets up the recorder; false when the device refuses the parameters (or the permission is missing). */
    @SuppressLint("MissingPermission")
    fun createMicrophone(audioSource: Int, sampleRate: Int, isStereo: Boolean, echoCanceler: Boolean, noiseSuppressor: Boolean): Boolean {
        stop()
        val channel = if (isStereo) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
        val minSize = AudioRecord.getMinBufferSize(sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT)
        if (minSize <= 0) return false
        bufferSize = minSize
        val record = try {
            AudioRecord(audioSource, sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT, minSize * 2)
        } catch (e: Exception) {
            return false
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return false
        }
        audioRecord = record
        if (echoCanceler && AcousticEchoCanceler.isAvailable()) {
            this.echoCanceler = AcousticEchoCanceler.create(record.audioSessionId)?.apply { enabled = true }
        }
        if (noiseSuppressor && NoiseSuppressor.isAvailable()) {
            this.noiseSuppressor = NoiseSuppressor.create(record.audioSessionId)?.apply { enabled = true }
        }
        return true
    }

    fun start() {
        val record = audioRecord ?: return
        if (running) return
        muted = false
        record.startRecording()
        effect.onStart()
        running = true
        thread = Thread({
            val buffer = ByteArray(bufferSize)
            while (running) {
                val read = record.read(buffer, 0, buffer.size)
                if (read <= 0) continue
                if (muted) continue
                val out = effect.process(buffer, 0, read)
                listener.inputPcmData(PcmFrame(out.copyOf(read), 0, read, System.nanoTime() / 1000))
            }
        }, "MicrophoneManager").also { it.start() }
    }

    fun pause() {
        muted = true
    }

    fun resume() {
        muted = false
    }

    fun stop() {
        running = false
        thread?.let {
            try {
                it.join(500)
            } catch (e: InterruptedException) {
            }
        }
        thread = null
        effect.onStop()
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        audioRecord = null
        echoCanceler?.release()
        echoCanceler = null
        noiseSuppressor?.release()
        noiseSuppressor = null
    }
}
