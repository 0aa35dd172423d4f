package oms.mmc.centerservice.manage

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * 音频播放（语音消息、老师语音介绍、自然音）：一次只放一段，开始新的一段前停掉旧的。
 * While playing, the callback gets the position every timer interval if the timer is enabled.
 */
class ServiceExoPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private var playingPath: String? = null
    private var callback: PlayerCallback? = null
    private var paused = false
    private var timerEnable = false
    private var timerInterval = 1000L
    private val handler = Handler(Looper.getMainLooper())

    private val timer = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                callback?.onPlaying(player.currentPosition.toLong())
            }
            handler.postDelayed(this, timerInterval)
        }
    }

    companion object {
        /**
         * The length of a clip in milliseconds, read by preparing it on the calling thread; 0 when
         * it can't be read.
         */
        @JvmStatic
        fun getDuration(path: String?): Int {
            if (path.isNullOrEmpty()) return 0
            val player = MediaPlayer()
            return try {
                player.setDataSource(path)
                player.prepare()
                player.duration.coerceAtLeast(0)
            } catch (e: Exception) {
                0
            } finally {
                player.release()
            }
        }
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    val isPause: Boolean get() = paused

    fun setTimerEnable(enable: Boolean) {
        timerEnable = enable
    }

    fun setTimerInterval(interval: Long) {
        timerInterval = interval
    }

    /**
     * Plays path from startPosition (ms). An empty path reports an error; a clip that ends reports
     * onFinish with its path unless it loops.
     */
    fun startPlaying(
        path: String?,
        looping: Boolean = false,
        startPosition: Int = 0,
        callback: PlayerCallback? = null
    ) {
        stopPlaying()
        if (path.isNullOrEmpty()) {
            callback?.onError(3, "音频地址错误")
            return
        }
        this.callback = callback
        playingPath = path
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.isLooping = looping
            player.setOnPreparedListener {
                if (startPosition > 0) it.seekTo(startPosition)
                it.start()
                paused = false
                callback?.onStart()
                if (timerEnable) {
                    handler.removeCallbacks(timer)
                    handler.post(timer)
                }
            }
            player.setOnCompletionListener {
                if (!looping) {
                    val finished = playingPath ?: ""
                    release()
                    callback?.onFinish(finished)
                }
            }
            player.setOnErrorListener { _, what, extra ->
                release()
                callback?.onError(what, "播放失败($extra)")
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            release()
            callback?.onError(2, e.message ?: "播放失败")
        }
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            paused = true
            callback?.onPause()
        }
    }

    fun resume() {
        val player = mediaPlayer ?: return
        if (paused) {
            player.start()
            paused = false
            callback?.onResume()
        }
    }

    /** Stops the clip in hand; its callback gets onFinish, as when it ends. */
    fun stopPlaying() {
        if (mediaPlayer == null) return
        val finished = playingPath ?: ""
        val last = callback
        release()
        last?.onFinish(finished)
    }

    /** Frees the player without telling the callback. */
    fun mediaRelease() {
        release()
    }

    private fun release() {
        handler.removeCallbacks(timer)
        mediaPlayer?.run {
            try {
                if (isPlaying) stop()
            } catch (e: IllegalStateException) {
            }
            release()
        }
        mediaPlayer = null
        playingPath = null
        callback = null
        paused = false
    }

    /** 播放回调：每个方法都可按需覆盖。 */
    abstract class PlayerCallback {
        open fun onStart() {}
        open fun onPlaying(timerMSec: Long) {}
        open fun onPause() {}
        open fun onResume() {}
        open fun onFinish(path: String) {}
        open fun onError(code: Int, message: String) {}
    }

    /** The callback the center service's teacher cards use. */
    abstract class ServicePlayerCallback : PlayerCallback()
}
