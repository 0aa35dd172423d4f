/*
 * Plays, pauses and stops one audio track from a started service, driven by the state and URL
 * extras of each start intent. One MediaPlayer is created in onCreate and released in onDestroy.
 * Player calls run on a cached pool thread, so onStartCommand returns before they take effect.
 * isIdle and currentUrl decide whether a play command prepares a new track or resumes the current
 * one.
 */
package oms.mmc.mvp.presenter

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.util.LogUtil

class MusicService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True until the first play command and again after a successful stop; while true, a play
     * command always prepares from the URL.
     */
    private var isIdle = true
    private var looping = false
    /**
     * Compared with each later play URL to tell a new track from a resume.
     */
    private var currentUrl = ""

    companion object {
        val STATE_MUSIC_PLAY = "state_music_play"
        val STATE_MUSIC_PAUSE = "state_music_pause"
        val STATE_MUSIC_STOP = "state_music_stop"

        private fun prepareAndPlay(musicService: MusicService, playMusicUrl: String) {
            val mediaPlayer2 = musicService.mediaPlayer
            // reset returns the player to idle from any state, so a new source can be set even
            // while another track plays.
            mediaPlayer2?.reset()
            try {
                // android.resource URIs, as built by DalteVelPresenter.doMusic, need the context
                // overload.
                if (playMusicUrl.contains("android.resource")) {
                    mediaPlayer2?.setDataSource(musicService, Uri.parse(playMusicUrl))
                } else {
                    mediaPlayer2?.setDataSource(playMusicUrl)
                }
                // The loop flag is read at prepare time, so it comes from the intent that started
                // this track.
                mediaPlayer2?.isLooping = musicService.looping
                // prepare blocks until the track is ready; if it fails, the error is printed and
                // the track is not started.
                mediaPlayer2?.prepare()
                mediaPlayer2?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun resumePlayback(musicService: MusicService) {
            try {
                musicService.mediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun pausePlayer(mediaPlayer: MediaPlayer) {
            mediaPlayer.pause()
        }

        private fun stopPlayer(mediaPlayer: MediaPlayer, musicService: MusicService) {
            // A stop before a track is prepared throws, here on the pool thread, out of the
            // caller's catch.
            try {
                mediaPlayer.stop()
                musicService.isIdle = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onPlayCompleted(it: MediaPlayer) {

        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.setOnCompletionListener { onPlayCompleted(it) }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Every intent overwrites the flag, pause and stop included, and a missing extra sets
            // it to false.
            looping = it.getBooleanExtra("key_music_is_loop", false)
        }
        val playState = intent?.getStringExtra("key_play_music_state")
        if (playState == STATE_MUSIC_PLAY) {
            try {
                if (isIdle) {
                    // A missing URL throws here; the catch logs it and isIdle stays as it was.
                    val playMusicUrl = intent?.getStringExtra("key_play_music_url")!!
                    currentUrl = playMusicUrl
                    playUrl(playMusicUrl)
                } else {
                    mediaPlayer?.let { player ->
                        if (currentUrl != intent?.getStringExtra("key_play_music_url")) {
                            val playMusicUrl = intent?.getStringExtra("key_play_music_url")!!
                            currentUrl = playMusicUrl
                            playUrl(playMusicUrl)
                        } else if (!player.isPlaying) {
                            ThreadPoolManager.instance.cachedThreadPool.execute {
                                resumePlayback(this)
                            }
                        }
                    }
                }
                // Set when the task is queued, not when playback starts, so a second play with the
                // same URL right away takes the resume branch.
                isIdle = false
            } catch (e: Exception) {
                LogUtil.e("日志", e.localizedMessage)
            }
        } else if (playState == STATE_MUSIC_PAUSE) {
            try {
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        ThreadPoolManager.instance.cachedThreadPool.execute {
                            pausePlayer(player)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (playState == STATE_MUSIC_STOP) {
            try {
                mediaPlayer?.let { player ->
                    ThreadPoolManager.instance.cachedThreadPool.execute {
                        stopPlayer(player, this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The service is not restarted after being killed unless start intents are still pending.
        return START_NOT_STICKY
    }

    private fun playUrl(playMusicUrl: String) {
        ThreadPoolManager.instance.cachedThreadPool.execute {
            prepareAndPlay(this, playMusicUrl)
        }
    }

}
