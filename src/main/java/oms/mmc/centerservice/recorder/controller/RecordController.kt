/*
 * Writes encoded audio and optional video samples into an MP4 file through MediaMuxer, with pause
 * and resume. startRecord opens the muxer in STARTED state. The muxer then starts with the audio
 * track at once, through setAudioFormat(start = true), or from writeVideo, which adds the video
 * track first once both formats are set and a key frame arrives. writeAudio and writeVideo write
 * only while RECORDING, shifting each timestamp back by the total paused time. stopRecord or
 * release stops and frees the muxer, but the formats stay until resetFormats.
 */
package oms.mmc.centerservice.recorder.controller

import android.media.MediaCodec
import android.media.MediaCodec.BufferInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import oms.mmc.centerservice.util.LoggerUtils

class RecordController {
    private val TAG = "RecordController"

    // 录制状态
    enum class Status {
        STARTED, STOPPED, RECORDING, PAUSED, RESUMED
    }

    // 录制状态监听
    interface RecordListener {
        fun onStatusChange(status: Status)
    }

    private var muxer: MediaMuxer? = null
    private var audioFormat: MediaFormat? = null
    private var audioTrackIndex = -1
    private val audioBufferInfo = BufferInfo()

    private var videoFormat: MediaFormat? = null
    private var videoTrackIndex = -1
    /**
     * Only isKeyFrame reads this, to pick which NAL header layout to check.
     */
    private var videoMime = "video/avc"
    private val videoBufferInfo = BufferInfo()

    private var status = Status.STOPPED
    private var statusListener: RecordListener? = null // 录制状态监听

    /**
     * pausedAtUs holds wall-clock microseconds at the last pause; pausedOffsetUs sums every pause
     * span and is subtracted from sample timestamps.
     */
    private var pausedAtUs: Long = 0L
    private var pausedOffsetUs: Long = 0L

    private fun startMuxer() {
        // MediaMuxer needs every track added before start(), so any video track must already be
        // added, and audioFormat must be non-null here.
        muxer!!.also {
            audioTrackIndex = it.addTrack(audioFormat!!)
            it.start()
            status = Status.RECORDING
            statusListener?.onStatusChange(status)
        }
    }

    /**
     * Reads five bytes through a duplicate, so the caller's buffer position is untouched; at least
     * five bytes must remain. Byte 4 is taken as the NAL header after a four-byte start code. AVC
     * type 5 (low five bits) or HEVC type 19 (bits 1 to 6) counts as a key frame, and type 20
     * counts for any mime.
     */
    private fun isKeyFrame(buffer: ByteBuffer): Boolean {
        var keyFrameIndex = -1
        val bytes = ByteArray(5)
        buffer.duplicate().get(bytes, 0, 5)
        if (videoMime == MediaFormat.MIMETYPE_VIDEO_AVC && (bytes[4].toInt() and 0x1f) == 5) {
            keyFrameIndex = 4
        } else if (videoMime == MediaFormat.MIMETYPE_VIDEO_HEVC && ((bytes[4].toInt() shr 1) and 0x3f == 19)) {
            keyFrameIndex = 4
        } else if ((bytes[4].toInt() shr 1) and 0x3f == 20) {
            keyFrameIndex = 4
        }
        return keyFrameIndex != -1
    }

    private fun copyBufferInfo(destination: BufferInfo, source: BufferInfo) {
        destination.flags = source.flags
        destination.offset = source.offset
        destination.size = source.size
        // Example: a pause from 5,000,000 to 7,000,000 us gives an offset of 2,000,000, so a
        // sample stamped 8,000,000 is written at 6,000,000.
        destination.presentationTimeUs = source.presentationTimeUs - pausedOffsetUs
    }


    val currentStatus: Status
        // 录制状态
        get() = status

    // 获取已录制时长，毫秒
    val duration: Long
        get() = TimeUnit.MICROSECONDS.toMillis(audioBufferInfo.presentationTimeUs)

    // 录制是否在运行中（不是停止状态即为运行中）
    val isRunning: Boolean
        get() = when (status) {
            Status.STOPPED -> false
            else -> true
        }

    /**
     * 暂停录制
     */
    fun pauseRecord() {
        if (status == Status.RECORDING) {
            // Wall-clock time, not sample time; resumeRecord measures the pause against it.
            pausedAtUs = System.nanoTime() / 1000;
            status = Status.PAUSED
            statusListener?.onStatusChange(status)
        }
    }

    /**
     * 释放相关资源
     */
    fun release() {
        try {
            // Set without notifying the listener; stopRecord reports STOPPED before calling this.
            status = Status.STOPPED
            // stop() can throw, for example when the muxer never started; ignoring it lets release
            // still free the muxer.
            muxer?.stop()
        } catch (e: Exception) {
            // ignore
        }
        muxer?.release()
        muxer = null
        audioTrackIndex = -1
        pausedAtUs = 0L
        pausedOffsetUs = 0L
        // Zeroing this lets writeAudio accept the next session's first frame and makes duration
        // read 0.
        audioBufferInfo.presentationTimeUs = 0L
    }

    /**
     * Formats survive release(). Without this call, the next startRecord() starts at once with the
     * previous audio format, or with a previous video format waits for writeVideo()'s key frame.
     */
    fun resetFormats() {
        audioFormat = null
        videoFormat = null
    }

    /**
     * 继续录制
     */
    fun resumeRecord() {
        if (status == Status.PAUSED) {
            val resumedAtUs: Long = System.nanoTime() / 1000
            pausedOffsetUs += resumedAtUs - pausedAtUs
            status = Status.RECORDING
            statusListener?.onStatusChange(Status.RESUMED)
        }
    }

    /**
     * 设置音频格式
     * @param audioFormat 格式信息
     * @param start 设置后是否立即生效，true：立即生效；false：不立即生效，等录制开始后自动生效
     */
    fun setAudioFormat(audioFormat: MediaFormat, start: Boolean = false) {
        LoggerUtils.printlnI(TAG, "setAudioFormat: $audioFormat")
        this.audioFormat = audioFormat
        // Takes effect only after startRecord and before the muxer starts; otherwise the format is
        // just stored for later.
        if (start && status == Status.STARTED) {
            startMuxer()
        }
    }

    /**
     * 设置视频格式
     */
    fun setVideoFormat(videoFormat: MediaFormat) {
        LoggerUtils.printlnI(TAG, "setVideoFormat: $videoFormat")
        this.videoFormat = videoFormat
    }

    fun setVideoMime(mime: String?) {
        videoMime = mime!!
    }

    /**
     * 开始录制
     * @param path 要保存的文件路径
     * @param listener 录制状态监听
     */
    fun startRecord(
        path: String,
        listener: RecordListener?
    ) {
        muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        statusListener = listener
        status = Status.STARTED
        statusListener?.onStatusChange(status)
        // Without an audio format, or with a video format whose track writeVideo() must add first,
        // the state stays STARTED. The muxer then starts through setAudioFormat(start = true) or
        // writeVideo().
        if (audioFormat != null && videoFormat == null) {
            startMuxer()
        }
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        if (status != Status.STOPPED) {
            status = Status.STOPPED
            statusListener?.onStatusChange(status)
        }
        release()
    }

    /**
     * 写入音频
     */
    fun writeAudio(audioBuffer: ByteBuffer, audioInfo: BufferInfo) {
        if (status == Status.RECORDING) {
            val lastDuration = audioBufferInfo.presentationTimeUs
            val infoDuration = audioInfo.presentationTimeUs - pausedOffsetUs
            // Writes only if the pause-adjusted timestamp moves forward, or if nothing was written
            // yet (0). For example, with a last value of 1,000,000, an adjusted 990,000 is
            // dropped.
            if (lastDuration < infoDuration || lastDuration == 0L) {
                // 时间戳未回退时才写入，否则丢弃此帧
                copyBufferInfo(destination = audioBufferInfo, source = audioInfo)
                LoggerUtils.printlnI(tag = TAG) { "time:${audioBufferInfo.presentationTimeUs}, output byte:$audioBuffer" }
                // Write errors are logged and the frame is lost, but recording goes on.
                try {
                    muxer!!.writeSampleData(audioTrackIndex, audioBuffer, audioBufferInfo)
                } catch (e: IllegalStateException) {
                    LoggerUtils.printlnE(tag = TAG, printLogger = {"Write error:\n${e.stackTraceToString()}" })
                } catch (e: IllegalArgumentException) {
                    LoggerUtils.printlnE(tag = TAG, printLogger = {"Write error:\n${e.stackTraceToString()}" })
                }
            } else {
                LoggerUtils.printlnE(
                    TAG,
                    "丢弃此音频帧(从暂停录制 恢复到 继续录制，时间戳计算误差(音频进度回退了))，lastDuration:$lastDuration, infoDuration:$infoDuration, output byte:$audioBuffer"
                )
            }
        }
    }

    /**
     * 写入视频
     */
    fun writeVideo(videoBuffer: ByteBuffer, videoInfo: BufferInfo) {
        // Frames before the first key frame are dropped, because status stays STARTED and the
        // RECORDING block below is skipped. The flags test needs an exact match, so a key frame
        // with other flag bits set relies on isKeyFrame.
        if (status == Status.STARTED && videoFormat != null && audioFormat != null) {
            // 开始录制后：1、先等待关键帧来到，开始写入视频；2、音频格式已设置后才开始写入视频
            if (videoInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME || isKeyFrame(videoBuffer)) {
                // 双重验证关键帧
                videoTrackIndex = muxer!!.addTrack(videoFormat!!)
                // Once started, this same key frame reaches the RECORDING block below and is
                // written first.
                startMuxer()
            }
        } else if (status == Status.RESUMED) {
            if (videoInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME || isKeyFrame(videoBuffer)) {
                // 暂停继续后，直到遇到关键帧才开始写入
                status = Status.RECORDING
                statusListener?.onStatusChange(status)
            }
        }
        if (status == Status.RECORDING) {
            // Unlike audio, video timestamps are not checked for moving forward.
            copyBufferInfo(destination = videoBufferInfo, source = videoInfo)
            try {
                muxer!!.writeSampleData(videoTrackIndex, videoBuffer, videoBufferInfo)
            } catch (e: IllegalStateException) {
                LoggerUtils.printlnE(tag = TAG, printLogger = { "Write error:\n${e.stackTraceToString()}" })
            } catch (e: IllegalArgumentException) {
                LoggerUtils.printlnE(tag = TAG, printLogger = { "Write error:\n${e.stackTraceToString()}" })
            }
        }
    }
}
