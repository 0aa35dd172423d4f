/*
 * A started service that plays one audio URL through a single MediaPlayer, steered by the intents
 * sent to it. onStartCommand reads a state extra (play, pause or stop), a URL and a loop flag.
 * Play work runs on a cached thread pool: reset, set the source, prepare, then start. This keeps
 * the blocking prepare off the main thread. The fields isStopped and currentUrl decide whether a
 * play command loads a new track, resumes the paused one or does nothing. When a track finishes,
 * the completion listener broadcasts play_music_complete.
 */
package oms.mmc.liba_power.tarot.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager

class MusicService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    private var isLooping = false
    private var currentUrl: String? = null
    /**
     * Starts true, so the first play command loads its URL. Every play command sets it to false,
     * and it goes back to true only after stop succeeds on the pool thread.
     */
    private var isStopped = true//标记变量

    override fun onCreate() {
        super.onCreate()
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // Receivers match this broadcast by its action string, which equals
        // ACTION_PLAY_MUSIC_COMPLETE.
        mediaPlayer?.setOnCompletionListener { mp ->
            val intent = Intent()
            intent.action = "play_music_complete"//播放结束
            sendBroadcast(intent)
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * reset returns the player to idle from any state, including playing, paused or stopped, so
     * setDataSource is allowed. A bad URL, a null URL or an IO error is printed, and playback then
     * simply never starts.
     */
    private fun playMusic(url: String?) {
        ThreadPoolManager.getInstance().cachedThreadPool.execute {
            mediaPlayer?.reset()
            try {
                mediaPlayer?.setDataSource(url)
                // Reads the loop flag when the task runs, so it uses the value from the latest
                // command.
                mediaPlayer?.isLooping = isLooping
                mediaPlayer?.prepare()
                mediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each command overwrites isLooping, and a missing extra defaults to false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.also {
            isLooping = it.getBooleanExtra("key_music_is_loop", false)
            val playMusicState: String? = it.getStringExtra("key_play_music_state")
            when {
                // A null state matches none of the branches, since String?.equals returns false
                // for null. Such a command changes only the loop flag.
                playMusicState.equals(STATE_MUSIC_PLAY) -> {
                    // Cases with track A loaded: after a stop, play A reloads A. Play A while
                    // playing does nothing. Play A while paused resumes with start. Play B resets
                    // the player and loads B.
                    if (isStopped) {
                        //第一次播放
                        currentUrl = it.getStringExtra("key_play_music_url")
                        playMusic(currentUrl)
                    } else {
                        mediaPlayer?.also { mp ->
                            if (currentUrl != it.getStringExtra("key_play_music_url")) {
                                //重新点击播放
                                currentUrl = it.getStringExtra("key_play_music_url")
                                playMusic(currentUrl)
                            } else if (!mp.isPlaying) {
                                //继续播放
                                ThreadPoolManager.getInstance().cachedThreadPool.execute {
                                    try {
                                        mediaPlayer?.start()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                    // Set as soon as the work is scheduled, before prepare has finished on the
                    // pool thread.
                    isStopped = false
                }
                playMusicState.equals(STATE_MUSIC_PAUSE) -> {
                    //暂停播放
                    try {
                        // Pauses only if the player was playing when the command arrived. The
                        // pause itself runs on the pool.
                        mediaPlayer?.also { mp ->
                            if (mp.isPlaying) {
                                ThreadPoolManager.getInstance().cachedThreadPool.execute {
                                    mp.pause()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                playMusicState.equals(STATE_MUSIC_STOP) -> {
                    //停止播放
                    try {
                        mediaPlayer?.also { mp ->
                            ThreadPoolManager.getInstance().cachedThreadPool.execute {
                                // stop() leaves the player needing reset/prepare; playMusic's
                                // reset handles that on the next play. It throws before a track
                                // is prepared, here on the pool thread, out of the outer catch.
                                try {
                                    mp.stop()
                                    isStopped = true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // START_NOT_STICKY means that if the process is killed, the service is not recreated to
        // replay these commands.
        return START_NOT_STICKY
    }

    /**
     * Callers must also use the extra keys written as literals in onStartCommand:
     * key_play_music_state, key_play_music_url and key_music_is_loop.
     */
    companion object {
        val STATE_MUSIC_PLAY = "state_music_play"
        val STATE_MUSIC_PAUSE = "state_music_pause"
        val STATE_MUSIC_STOP = "state_music_stop"
        val ACTION_PLAY_MUSIC_COMPLETE = "play_music_complete"
    }

}
