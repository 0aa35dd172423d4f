/*
 * Plays a raw audio resource as a ringtone through MediaPlayer, requesting audio focus first and
 * vibrating when the resource is the ringing sound. Each call to start first calls stop, so at
 * most one player, one focus request and one vibration are active at a time. Playback is
 * asynchronous: prepareAsync leads to the prepared callback, which starts whatever player the
 * field currently holds. A refused focus request is only logged, and an exception while requesting
 * focus counts as granted, so neither blocks playback.
 */
package oms.mmc.lib_im.media

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.annotation.RawRes
import androidx.core.content.ContextCompat

import oms.mmc.fortunetelling.baselibrary.ext.getRawFileExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.R
import oms.mmc.util.LogUtil

class TrtcMediaPlayer {
    private val tag = TrtcMediaPlayer::class.java.simpleName
    private val vibrator = ContextCompat.getSystemService(Utils.getApp(), Vibrator::class.java)
    private val audioManager = ContextCompat.getSystemService(Utils.getApp(), AudioManager::class.java)
    private val handler = Handler(Looper.getMainLooper())

    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    /**
     * Lazy because focusChangeListener is declared below; an eager initializer would run before
     * that property is set and read it as null.
     */
    private val focusRequestLazy: Lazy<AudioFocusRequest?> = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusChangeListener, handler)
                .build()
        } else {
            null
        }
    }

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        onAudioFocusChange(focusChange)
    }

    private val focusRequest: AudioFocusRequest?
        get() = focusRequestLazy.value

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Returns the AudioManager result code; on API 26+ a missing focus request yields 0, which is
     * not the granted code, and any exception falls through to the granted code.
     */
    private fun requestFocus(): Int {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return focusRequest?.let {
                    audioManager!!.requestAudioFocus(it)
                } ?: 0
            } else {
                audioManager!!.requestAudioFocus(focusChangeListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN)
            }
        } catch (e: Exception) {
            // treated as granted below
        }
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun onAudioFocusChange(focusChange: Int) {
        // Focus changes are not handled.
    }

    private fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    private fun vibrate() {
        try {
            // On API 26+ each 500 ms step has full amplitude and each 300 ms step has zero, and
            // repeat index 0 loops it until cancelled. Before that, the first value is an initial
            // delay and -1 plays the pattern once.
            val pattern = longArrayOf(500, 300, 500, 300, 500, 300)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibe = VibrationEffect.createWaveform(pattern, intArrayOf(255, 0, 255, 0, 255, 0), 0)
                vibrator?.vibrate(vibe)
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(pattern, -1)
            }
        } catch (e: Throwable) {
            // ignore
        }
    }

    private fun cancelVibration() {
        vibrator?.cancel()
    }

    fun start(@RawRes rawRes: Int, loop: Boolean) {
        stop()
        // If the resource cannot be opened, nothing plays, but the earlier stop has already
        // cleared any previous playback.
        val afd = getRawFileExt(rawRes) ?: return

        if (rawRes == R.raw.im_phone_ringing) {
            vibrate()
        }

        try {
            val ret = requestFocus()
            if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                LogUtil.e(tag, "音频通道已被其他应用占用")
            }
            mediaPlayer = MediaPlayer().apply {
                isLooping = loop
                setAudioAttributes(this@TrtcMediaPlayer.audioAttributes)

                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                setOnCompletionListener {
                    stopOnCompletion(this, it)
                }
                setOnPreparedListener {
                    startOnPrepared(this@TrtcMediaPlayer, it)
                }
            }
            // Playback does not begin here; it begins in startOnPrepared once preparation
            // finishes.
            mediaPlayer!!.prepareAsync()
        } catch (e: Throwable) {
            // Releases a partly built player and abandons focus, leaving the field null.
            stop()
        } finally {
            // Runs on success and failure alike; any error from closing is ignored.
            runCatching { afd.close() }
        }
    }

    /**
     * Can be called repeatedly: the vibrator and player may be absent, and focus errors are
     * ignored.
     */
    fun stop() {
        try {
            abandonFocus()
        } catch (e: Throwable) {
            // ignore
        }
        cancelVibration()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        /**
         * Both arguments are the same player here; it is stopped but not released, and focus and
         * vibration stay as they are until stop is called. Completion does not fire while looping.
         */
        fun stopOnCompletion(player: MediaPlayer, mediaPlayer: MediaPlayer) {
            player.stop()
        }

        /**
         * Reads the field rather than the argument, so if stop cleared it before preparation
         * finished, nothing starts.
         */
        fun startOnPrepared(player: TrtcMediaPlayer, mediaPlayer: MediaPlayer) {
            LogUtil.d(player.tag, "音频播放中: 是否扬声器:${player.audioManager?.isSpeakerphoneOn}")
            player.mediaPlayer?.start()
        }
    }

}
