/*
 * Plays one audio path at a time through a single MediaPlayer and reports its progress and outcome
 * to a PlaybackListener. startPlaying cancels any earlier playback, asks for audio focus, then
 * prepares the player asynchronously and starts it once preparation completes. Audio-focus
 * callbacks and an optional lifecycle observer drive pause, resume, stop and release. mediaPlayer,
 * playingPath, listener and paused are shared by every method, and mediaRelease resets all four,
 * so any path that releases also detaches the listener. A CountDownTimer, started only when
 * timerEnabled is set, polls the current position.
 */
package oms.mmc.centerservice.manage

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.util.LogUtil
import kotlin.math.max

/**
 * When an owner is given, its onStop stops playback and its onDestroy releases the player. Without
 * an owner, the caller must call mediaRelease itself.
 */
class ServiceMediaPlayerPlus(lifecycle: LifecycleOwner? = null) {
    private val TAG = ServiceMediaPlayerPlus::class.java.simpleName

    private var mediaPlayer: MediaPlayer? = null
    private var playingPath: String? = null
    private var listener: PlaybackListener? = null

    /**
     * The system service can be null; requestFocus then reports focus as granted without asking.
     */
    private val audioManager by lazy {
        ContextCompat.getSystemService(
            BaseLingJiApplication.getApp(),
            AudioManager::class.java
        )
    }
    private var focusRequest: AudioFocusRequest? = null
    /**
     * On AUDIOFOCUS_LOSS, stopPlaying runs first, so the listener still receives onFinish before
     * mediaRelease clears it. After that mediaPlayer is null, so a later AUDIOFOCUS_GAIN has
     * nothing to resume. Ducking is only logged.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener {
        val builder = StringBuilder("onFocusListener: -> ")
        when (it) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                builder.append("AUDIOFOCUS_LOSS")
                stopPlaying()
                mediaRelease()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                builder.append("AUDIOFOCUS_LOSS_TRANSIENT")
                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> builder.append("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            AudioManager.AUDIOFOCUS_GAIN -> {
                builder.append("AUDIOFOCUS_GAIN")
                resume()
            }
            else -> builder.append(it)
        }
        println(builder.toString())
    }

    private var timer: CountDownTimer? = null

    /**
     * On Android O and later, this main-thread handler is passed with focusListener, so focus
     * callbacks arrive on the main looper.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var paused = false
    /**
     * Holds the last polled position. If mediaPlayer is null at a tick, the previous value is
     * reported again.
     */
    private var playbackPosition: Long = 0
    private var timerEnabled = false
    /**
     * Tick period in milliseconds. It is read only when startTimer builds a new timer.
     */
    private var timerInterval: Long = 1000


    companion object {
        /**
         * Prepares the file synchronously on the calling thread just to read its length, and
         * always releases the probe player in finally. For example, 3000 ms returns 3500, 400 ms
         * returns 0, and a failed prepare returns 0.
         */
        fun getDuration(path: String?): Int {
            path ?: return 0
            if (path.isEmpty()) return 0

            var duration = 0
            var player: MediaPlayer? = null
            try {
                val mediaPlayer = MediaPlayer()
                player = mediaPlayer
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
                duration = mediaPlayer.duration
                // Short clips count as zero, longer ones get a 500 ms margin
                duration = if (duration >= 500) duration + 500 else 0
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                player?.release()
            }
            return max(0, duration)
        }
    }

    init {
        lifecycle?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                stopPlaying()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                mediaRelease()
            }
        })
    }

    fun getPlayingPath() = playingPath

    /**
     * Sends onCancel and then onFinish to the current listener, before mediaRelease drops it.
     * onFinish is sent only if a path is set. Audio focus is not abandoned here.
     */
    fun cancelPlaying() {
        if (listener != null) {
            listener?.onCancel()
        }
        playingPath?.let { listener?.onFinish(it) }
        mediaRelease()
    }

    /**
     * Only a result equal to AUDIOFOCUS_REQUEST_GRANTED lets startPlaying go on; any other result,
     * including a delayed grant, leads to error 4. On O and later, the built request is kept in
     * focusRequest, because abandonAudioFocus needs that same object.
     */
    fun requestFocus(focusGain: Int): Int {
        audioManager ?: return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (focusGain == AudioManager.AUDIOFOCUS_NONE) return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.requestAudioFocus(
                AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(
                        AudioAttributes.Builder().apply {
                            setUsage(AudioAttributes.USAGE_MEDIA)
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        }.build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener, handler)
                    .build().also {
                        focusRequest = it
                    }
            ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        } else {
            audioManager?.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                focusGain
            ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
    }

    fun isPause() = paused
    fun isPlaying() = mediaPlayer?.isPlaying ?: false
    /**
     * This is true while the player is still preparing, because it compares only the stored path
     * and the paused flag.
     */
    fun isPlaying(path: String?) = if (paused) false else playingPath == path

    /**
     * Cancelling first ensures at most one timer runs. A duration of Long.MAX_VALUE means the
     * timer never finishes on its own; it ends only through stopTimer.
     */
    fun startTimer() {
        stopTimer()
        if (!timerEnabled) return

        // Ticks until cancelled, reporting the current position each interval
        timer = object : CountDownTimer(Long.MAX_VALUE, timerInterval) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                mediaPlayer?.apply {
                    playbackPosition = currentPosition.toLong()
                }
                listener?.onPlaying(playbackPosition)
            }
        }
        timer?.start()
    }

    fun stopTimer() {
        this.timer?.cancel()
        this.timer = null
    }

    /**
     * stop is called only while playing, but release is always attempted and each failure is only
     * printed. Focus is not abandoned here.
     */
    fun mediaRelease() {
        paused = false
        stopTimer()
        if (isPlaying()) {
            try {
                mediaPlayer?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer = null
        playingPath = null
        listener = null
    }

    /**
     * onPause is sent even when nothing is playing, but the paused flag is set only if the player
     * was actually playing.
     */
    fun pause() {
        stopTimer()
        listener?.onPause()
        if (isPlaying()) {
            paused = true
            mediaPlayer?.pause()
        }
    }

    /**
     * It acts only after a real pause, so calling it when playback was merely stopped does
     * nothing.
     */
    fun resume() {
        if (!isPlaying() && paused) {
            paused = false
            startTimer()
            listener?.onResume()
            mediaPlayer?.start()
        }
    }

    /**
     * Changes only the flag, without touching the player. This affects the next resume and
     * isPlaying(path).
     */
    fun setPause(pause: Boolean) {
        paused = pause
    }

    fun setTimerEnable(enable: Boolean) {
        timerEnabled = enable
    }

    /**
     * Restarts only a running timer, so the new interval takes effect at once. A stopped timer
     * picks it up on its next start.
     */
    fun setTimerInterval(interval: Long) {
        timerInterval = interval
        if (timer != null) {
            startTimer()
        }
    }

    /**
     * Error codes used: 3 for an empty path, 4 when focus is not granted, 5 for a player error,
     * and 6 for an exception during setup. Because cancelPlaying runs first, the previous listener
     * receives onCancel and onFinish before the new path is checked.
     */
    fun startPlaying(
        path: String?,
        looping: Boolean = false,
        focusGain: Int = AudioManager.AUDIOFOCUS_GAIN,
        isRequestFocus: Boolean = true,
        delayedFocus: Boolean = true,
        listener: PlaybackListener?
    ) {
        cancelPlaying()
        if (path.isNullOrEmpty()) {
            LogUtil.e(TAG, "音频url错误：$path")
            listener?.onError(3, "音频url错误")
            return
        }
        if (requestFocus(focusGain) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playingPath = path
            this.listener = listener
            try {
                listener?.onPrepared()
                // The player is stored right after construction, so the release paths can reach it
                // even if a setter throws.
                MediaPlayer().also { mediaPlayer = it }.apply {
                    this.isLooping = looping
                    setDataSource(path)
                    setOnPreparedListener {
                        startTimer()
                        start()
                        listener?.onStart()
                    }
                    // After notifying the listener, it releases the player. Returning false leaves
                    // the error marked as unhandled for MediaPlayer.
                    setOnErrorListener { _, what, extra ->
                        LogUtil.e(
                            TAG,
                            "onError() -> 播放异常: what: $what, extra: $extra, duration:${mediaPlayer?.duration}, path:$path"
                        )
                        listener?.run {
                            onError(5, "播放异常，请检查音频文件是否正常")
                        }
                        mediaRelease()
                        false
                    }
                    // onFinish is sent before mediaRelease, because mediaRelease clears
                    // playingPath.
                    setOnCompletionListener {
                        listener?.onFinish(playingPath ?: "")
                        abandonAudioFocus()
                        mediaRelease()
                    }
                    prepareAsync()
                }.also {
                    // The player is stored before setup as well, so a failure inside apply is
                    // still released by the catch block.
                    mediaPlayer = it
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "播放异常:$e, path:$path")
                listener?.onError(6, "音频播放异常")
                abandonAudioFocus()
                mediaRelease()
            }
        } else {
            LogUtil.e(TAG, "音频通道已被其他应用占用")
            abandonAudioFocus()
            listener?.onError(4, "音频通道已被其他应用占用")
        }
    }

    /**
     * The player is stopped but not released, and the listener is kept. Focus is abandoned only if
     * audio was actually playing and abandon is true. onFinish fires whenever a path is still set.
     */
    fun stopPlaying(abandon: Boolean = true) {
        stopTimer()
        paused = false
        if (isPlaying()) {
            LogUtil.e(TAG, " 停止播放:stopPlaying()")
            mediaPlayer?.stop()
            if (abandon != false) abandonAudioFocus()
        }
        playingPath?.let { listener?.onFinish(it) }
    }

    /**
     * On O and later, nothing happens unless requestFocus stored a request. Any failure is printed
     * and swallowed.
     */
    fun abandonAudioFocus() {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
            } else {
                audioManager?.abandonAudioFocus(focusListener)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Subclasses must handle errors and finishing; every other callback is optional and does
     * nothing by default.
     */
    abstract class PlaybackListener {
        open fun onCancel() {}
        open fun onPause() {}
        open fun onPlaying(playbackPosition: Long) {}
        open fun onPrepared() {}
        open fun onResume() {}
        open fun onStart() {}
        abstract fun onError(code: Int, msg: String)
        abstract fun onFinish(path: String)
    }
}
