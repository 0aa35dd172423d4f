package oms.mmc.centerservice.recorder.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import audio.frame.PcmFrame
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit
import oms.mmc.centerservice.recorder.utils.CodecUtil

/**
 * The encoding loop around a MediaCodec: in buffer mode the frames taken from the subclass
 * ([takeFrame]) are fed to the codec's input, and each output buffer goes to [checkBuffer] and
 * [sendBuffer]; a new output format goes to [formatChanged]. The loop runs on its own thread from
 * [start] to [stop].
 */
abstract class BaseEncoder {
    protected val queue: BlockingQueue<PcmFrame> = ArrayBlockingQueue(80)
    protected var codec: MediaCodec? = null
    protected var isBufferMode = true
    protected var shouldReset = true
    protected var force = CodecUtil.Force.FIRST_COMPATIBLE_FOUND

    @Volatile
    var running = false
        protected set

    private var thread: Thread? = null
    private var presentTimeUs = 0L
    private val bufferInfo = MediaCodec.BufferInfo()
    private var pendingFrame: PcmFrame? = null

    abstract fun takeFrame(): PcmFrame?
    abstract fun formatChanged(mediaCodec: MediaCodec, mediaFormat: MediaFormat)
    abstract fun sendBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
    abstract fun checkBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
    abstract fun reset()
    abstract fun start(shouldReset: Boolean)
    protected abstract fun stopImp()
    protected abstract fun chooseEncoder(mime: String): MediaCodecInfo?

    /** Starts the prepared codec and the loop, with a fresh time base. */
    fun start() {
        start(true)
        presentTimeUs = System.nanoTime() / 1000
        startLoop()
    }

    /** Starts the codec and loop again after a [reset], keeping the time base. */
    protected fun restart() {
        startLoop()
    }

    private fun startLoop() {
        val mediaCodec = codec ?: return
        mediaCodec.start()
        running = true
        thread = Thread({
            while (running) {
                try {
                    if (isBufferMode) feedInput(mediaCodec)
                    drainOutput(mediaCodec)
                } catch (e: InterruptedException) {
                    break
                } catch (e: IllegalStateException) {
                    break
                }
            }
        }, "BaseEncoder").also { it.start() }
    }

    private fun feedInput(mediaCodec: MediaCodec) {
        val frame = pendingFrame ?: queue.poll(10, TimeUnit.MILLISECONDS) ?: return
        pendingFrame = null
        val index = mediaCodec.dequeueInputBuffer(10_000)
        if (index < 0) {
            pendingFrame = frame
            return
        }
        val input = mediaCodec.getInputBuffer(index) ?: return
        input.clear()
        val size = minOf(frame.size, input.remaining())
        input.put(frame.buffer, frame.offset, size)
        val pts = System.nanoTime() / 1000 - presentTimeUs
        mediaCodec.queueInputBuffer(index, 0, size, pts, 0)
    }

    private fun drainOutput(mediaCodec: MediaCodec) {
        while (running) {
            val index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> formatChanged(mediaCodec, mediaCodec.outputFormat)
                index >= 0 -> {
                    val output = mediaCodec.getOutputBuffer(index)
                    if (output != null) {
                        checkBuffer(output, bufferInfo)
                        sendBuffer(output, bufferInfo)
                    }
                    mediaCodec.releaseOutputBuffer(index, false)
                }
                else -> return
            }
        }
    }

    /** Drops the codec-config flag's data from the timeline (the muxer takes it from the format). */
    protected fun processBufferInfo(bufferInfo: MediaCodec.BufferInfo) {
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            bufferInfo.size = 0
        }
    }

    /** Stops the loop and releases the codec; the queued frames are dropped. */
    fun stop() = stop(true)

    protected fun stop(resetTs: Boolean) {
        running = false
        thread?.interrupt()
        try {
            thread?.join(500)
        } catch (e: InterruptedException) {
        }
        thread = null
        queue.clear()
        pendingFrame = null
        try {
            codec?.stop()
        } catch (e: IllegalStateException) {
        }
        try {
            codec?.release()
        } catch (e: IllegalStateException) {
        }
        codec = null
        if (resetTs) presentTimeUs = 0
        stopImp()
    }
}
