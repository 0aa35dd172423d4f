/*
 * Runs 16-bit little-endian PCM through native noise suppression and then automatic gain control,
 * both set up for 16000 Hz, and writes the result back into the caller's array. onStart creates
 * and configures both native handles. process uses them while they exist and passes audio through
 * unchanged otherwise. onStop frees them, or defers freeing to the end of a running process call
 * through the processing flag.
 */
package oms.mmc.centerservice.recorder.effect

import com.open.libwebrtc.AutomaticGainControlUtils
import com.open.libwebrtc.NoiseSuppressorUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 音频增益和噪音抑制
 */
class NoiseAgcAudioEffect : AudioEffect() {

    private var started: Boolean = false
    private var processing: Boolean = false
    private var noiseSuppressor: NoiseSuppressorUtils? = null
    private var nsxHandle: Long = 0L
    private var agcHandle: Long = 0L
    private var agc: AutomaticGainControlUtils? = null
    /**
     * Reused across calls: 160 samples, which is one 320-byte chunk.
     */
    private val inputData by lazy {
        ShortArray(160)
    }
    private val outNsData by lazy {
        ShortArray(160)
    }
    private val outAgcData by lazy {
        ShortArray(160)
    }

    private fun freeResources() {
        // Skipped while started or inside process; process calls this again when it ends, so a
        // stop during processing frees the handles afterwards.
        if (started || processing) {
            return
        }
        noiseSuppressor?.let {
            it.nsxFree(nsxHandle)
            nsxHandle = 0L
            noiseSuppressor = null
        }
        agc?.let {
            it.agcFree(agcHandle)
            agcHandle = 0L
            agc = null
        }
    }

    private fun shortsToBytes(shorts: ShortArray): ByteArray {
        val bytes = ByteArray(shorts.size shl 1)
        var p = 0
        for (s in shorts) {
            // Low byte first, matching the little-endian read in process.
            bytes[p++] = (s.toInt() and 0xFF).toByte()
            bytes[p++] = (s.toInt() and 0xFF00 shr 8).toByte()
        }
        return bytes
    }

    override fun onStart() {
        // Repeated calls create nothing new until onStop.
        if (!started) {
            started = true
            noiseSuppressor = NoiseSuppressorUtils()
            nsxHandle = noiseSuppressor!!.nsxCreate()
            noiseSuppressor!!.nsxInit(nsxHandle, 16000)
            noiseSuppressor!!.nsxSetPolicy(nsxHandle, 2)

            agc = AutomaticGainControlUtils()
            agcHandle = agc!!.agcCreate()
            // 初始化：minLevel 0, maxLevel 255, agcMode 3, 采样率 16000
            agc!!.agcInit(agcHandle, 0, 255, 3, 16000)
            // 配置增益参数，并启用限幅
            agc!!.agcSetConfig(agcHandle, 9, 9, true)
        }
    }

    override fun onStop() {
        started = false
        freeResources()
    }

    override fun process(pcmBuffer: ByteArray, offset: Int, length: Int): ByteArray {
        if (noiseSuppressor == null || agc == null) {
            return pcmBuffer
        }
        processing = true
        try {
            val chunkSize = 320 // 10ms
            val trimmedPcmBuffer = pcmBuffer.sliceArray(offset until offset + length)
            // Only full chunks are processed. For example, a length of 700 gives two chunks
            // covering bytes 0 to 639, and the last 60 bytes stay as they were. index matches the
            // byte position because only the last chunk can be short.
            trimmedPcmBuffer.asSequence()
                .chunked(chunkSize).filter { it.size == chunkSize }.forEachIndexed { index, bytes ->
                    ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
                        .asShortBuffer().get(inputData)
                    noiseSuppressor!!.nsxProcess(nsxHandle, inputData, 1, outNsData)
                    agc!!.agcProcess(agcHandle, outNsData, 1, 160, outAgcData, 0, 0, 0, false)
                    val newOne = shortsToBytes(outAgcData)
                    System.arraycopy(
                        newOne,
                        0,
                        pcmBuffer,
                        index * chunkSize + offset,
                        newOne.size
                    )
                }
        } catch (e: Throwable) {
        }
        // Any failure is swallowed, so the buffer may be only partly processed.
        processing = false
        freeResources()
        return pcmBuffer
    }
}
