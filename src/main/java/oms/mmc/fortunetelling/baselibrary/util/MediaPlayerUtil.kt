package oms.mmc.fortunetelling.baselibrary.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * One MediaPlayer for a raw sound or an audio url: play (optionally from a start time in ms and
 * looping), pause, resume, seek, stop and release. Progress goes to the listener in milliseconds.
 */
class MediaPlayerUtil {

    private var mediaPlayer: MediaPlayer? = null
    private var listener: PlayerListener? = null
    private val handler = Handler(Looper.getMainLooper())

    private val progressTask = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                listener?.onProgressChange(player.currentPosition)
                handler.postDelayed(this, PROGRESS_INTERVAL)
            }
        }
    }

    fun setPlayListener(listener: PlayerListener?) {
        this.listener = listener
    }

    /** Plays a raw resource, e.g. R.raw.tool_beads. */
    @JvmOverloads
    fun playUrlMediaPlayer(context: Context?, rawRes: Int, startMs: Int = 0, loop: Boolean = false) {
        context ?: return
        release()
        val player = MediaPlayer.create(context, rawRes) ?: run {
            listener?.onCompletion(false, "")
            return
        }
        mediaPlayer = player
        start(player, startMs, loop)
    }

    /** Plays an audio url, prepared in the background. */
    @JvmOverloads
    fun playUrlMediaPlayer(context: Context?, url: String, startMs: Int = 0, loop: Boolean = false) {
        context ?: return
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(context, android.net.Uri.parse(url))
            player.setOnPreparedListener { start(it, startMs, loop) }
            player.setOnErrorListener { _, what, _ ->
                stopProgress()
                listener?.onCompletion(false, "play error $what")
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            release()
            listener?.onCompletion(false, e.message ?: "")
        }
    }

    private fun start(player: MediaPlayer, startMs: Int, loop: Boolean) {
        player.isLooping = loop
        player.setOnCompletionListener {
            stopProgress()
            listener?.onCompletion(true, "")
        }
        if (startMs > 0) {
            player.seekTo(startMs)
        }
        player.start()
        listener?.onPlay(true)
        startProgress()
    }

    fun pausePlay() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                stopProgress()
                listener?.onPlay(false)
            }
        }
    }

    fun resumePlay() {
        mediaPlayer?.let {
            if (!it.isPlaying) {
                it.start()
                listener?.onPlay(true)
                startProgress()
            }
        }
    }

    fun seekTo(ms: Int) {
        mediaPlayer?.let {
            it.seekTo(ms)
            if (!it.isPlaying) {
                it.start()
                listener?.onPlay(true)
                startProgress()
            }
        }
    }

    fun stopPlay() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            listener?.onPlay(false)
        }
        release()
    }

    fun destroyMediaPlayer() {
        release()
        listener = null
    }

    private fun startProgress() {
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    private fun stopProgress() {
        handler.removeCallbacks(progressTask)
    }

    private fun release() {
        stopProgress()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private const val PROGRESS_INTERVAL = 500L
    }
}
