package oms.mmc.liba_power.tarot.service

import android.content.Intent
import android.media.MediaPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The tarot music service driven the way TarotPresenter.doMusic drives it: play loops the given
 * track, pause holds it, a new track replaces it, and a command without a state does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {

    private val first = "https://music.example/tarot/first.mp3"
    private val second = "https://music.example/tarot/second.mp3"
    private var player: MediaPlayer? = null

    @Before
    fun setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), ShadowMediaPlayer.MediaInfo(60_000, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), ShadowMediaPlayer.MediaInfo(60_000, 0))
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
    }

    @After
    fun tearDown() {
        ShadowMediaPlayer.resetStaticState()
    }

    private fun command(state: String?, url: String? = null) =
        Intent(RuntimeEnvironment.getApplication(), MusicService::class.java).apply {
            putExtra("key_music_is_loop", true)
            if (state != null) putExtra("key_play_music_state", state)
            if (url != null) putExtra("key_play_music_url", url)
        }

    /** The service works on its own pool thread; waits until the player reaches the state. */
    private fun awaitState(expected: ShadowMediaPlayer.State) {
        val shadow = shadowOf(player)
        val end = System.currentTimeMillis() + 5_000
        while (shadow.state != expected && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(expected, shadow.state)
    }

    @Test
    fun playPauseAndSwitchTrack() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()

        service.onStartCommand(command(MusicService.STATE_MUSIC_PLAY, first), 0, 1)
        awaitState(ShadowMediaPlayer.State.STARTED)
        assertTrue(player!!.isLooping)
        assertEquals(DataSource.toDataSource(first), shadowOf(player).dataSource)

        service.onStartCommand(command(MusicService.STATE_MUSIC_PAUSE), 0, 2)
        awaitState(ShadowMediaPlayer.State.PAUSED)

        // The same track again resumes it; another track is loaded in its place.
        service.onStartCommand(command(MusicService.STATE_MUSIC_PLAY, first), 0, 3)
        awaitState(ShadowMediaPlayer.State.STARTED)
        service.onStartCommand(command(MusicService.STATE_MUSIC_PLAY, second), 0, 4)
        val end = System.currentTimeMillis() + 5_000
        while (shadowOf(player).dataSource != DataSource.toDataSource(second) && System.currentTimeMillis() < end) Thread.sleep(10)
        awaitState(ShadowMediaPlayer.State.STARTED)
        assertEquals(DataSource.toDataSource(second), shadowOf(player).dataSource)

        controller.destroy()
    }

    @Test
    fun commandWithoutStateLeavesPlayerIdle() {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        controller.get().onStartCommand(command(null, first), 0, 1)
        Thread.sleep(100)
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).state)
        assertFalse(player!!.isPlaying)
        controller.destroy()
    }
}
