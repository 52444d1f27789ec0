/*
 * Exercises background music end to end under Robolectric. A shadow AAC decoder lets ExoPlayer
 * actually play the asset tracks. The tests then read the player's volume and state, the manager's
 * retry count and playing flag, and notification ids 1 and 2. The player works on its own thread,
 * so runPlayer mixes test-clock steps with real sleeps until a condition holds.
 */
package app.breathing.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import app.breathe.screen.VibratorProviderLambda
import app.breathe.screen.ViewModelActionHandler
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.ViewModelTesting.advance
import app.breathing.viewmodel.ViewModelTesting.app
import app.breathing.viewmodel.ViewModelTesting.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    @get:Rule
    val vms = ViewModels()

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The device's part: an AAC decoder for ExoPlayer (it hands the bytes on as they are). */
    private fun installAacDecoder() {
        // audio/mp4a-latm is the MIME type ExoPlayer asks a decoder for when it plays AAC.
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/mp4a-latm") }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                    .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = 2; level = 1 })).build()
            ).build()
        )
        // Input and output buffers of 150 000 bytes each.
        ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(150_000, 150_000) { input, output -> output.put(input) })
    }

    /** Advances the clock in small steps, giving the player's thread real time, until [done]. */
    private fun runPlayer(done: () -> Boolean) {
        // The bound is wall-clock time, not test-clock time; on a timeout the assertTrue below
        // fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            advance(10)
            Thread.sleep(2)
        }
        assertTrue(done())
    }

    @Test
    fun musicOnPlaysTheModesTrackFadingInAndTheNotificationsStopFadesItOut() {
        installAacDecoder()
        val vm = vms.fresh()
        val manager = vm.backgroundMusicManager
        // The same action is sent with false and then with true, and only after the second does
        // the manager get a player.
        ViewModelActionHandler(vm, 6).invoke(false)
        settle()
        ViewModelActionHandler(vm, 6).invoke(true)
        settle { manager.player != null }

        val player = manager.player!!
        assertEquals("asset:///background_sounds/relax_1.m4a", player.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Playback starts at volume 0 and fades in.
        assertEquals(0f, player.player.volume)
        // Ten samples taken 50 ms apart must never decrease and must reach about 0.9 after 500 ms.
        val volumes = List(10) { advance(50); player.player.volume }
        assertEquals(volumes.sorted(), volumes)
        assertEquals(0.9f, volumes.last(), 0.01f)
        runPlayer { player.player.playbackState == Player.STATE_READY && player.isPlaying }

        VibratorProviderLambda(vm, 0).invoke() // a session beside the music: each keeps its notification
        advance(1_100)
        // single() throws unless notification 1 has exactly one action, which is the stop.
        val stop = notifications.getNotification(1).actions.single()
        assertEquals(app.getString(2131558413), stop.title)
        assertNotNull(notifications.getNotification(2))

        val service = manager.service!!
        // Delivering the action's saved intent straight to onStartCommand stands in for tapping
        // stop. Notification 1 disappears at once while the fade goes on: 250 ms in, the volume is
        // in mid-range; 550 ms in, the ten 50 ms steps are done and playback has stopped.
        service.onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 1)
        assertNull(notifications.getNotification(1))
        advance(250)
        assertTrue(player.player.volume in 0.1f..0.9f)
        advance(300)
        assertFalse(player.isPlaying)
        // The session's own notification outlives the music's.
        assertNotNull(notifications.getNotification(2))
    }

    @Test
    fun aPlaybackErrorIsRetriedThreeTimesThenTheMusicStops() {
        installAacDecoder()
        val vm = vms.fresh()
        val manager = vm.backgroundMusicManager
        vm.playBackgroundMusic()
        settle { manager.player != null }
        assertNotNull(notifications.getNotification(1))

        // Each distinct retry count is recorded as it appears, until playingState turns false. The
        // counts must climb 0 to 3, and then the player and notification 1 must be gone.
        manager.playTrack("background_sounds/missing.m4a") // every start fails to open the file
        val retries = mutableListOf<Int>()
        runPlayer {
            if (retries.lastOrNull() != manager.retryCount) retries += manager.retryCount
            !manager.playingState.value
        }
        assertEquals(listOf(0, 1, 2, 3), retries)
        assertNull(manager.player)
        assertNull(notifications.getNotification(1))
    }

    @Test
    fun theIntroTurnsTheMusicOffAndItsEndRestoresTheSwitch() {
        val vm = vms.fresh() // music is on by default
        // This action returns a DisposableEffectResult whose dispose puts the music switch back
        // on.
        val effect = ViewModelActionHandler(vm, 12).invoke(null) as DisposableEffectResult
        settle()
        assertFalse(vm.backgroundMusicEnabled.value)
        effect.dispose()
        settle()
        assertTrue(vm.backgroundMusicEnabled.value)
    }

    @Test
    fun inTheBackgroundTheSleepTimerStopsTheMusicAfterItsMinutes() {
        installAacDecoder()
        val vm = vms.fresh()
        vm.playBackgroundMusic()
        settle { vm.backgroundMusicManager.player != null }
        vm.started = true // the app went to the background with music on
        // The sleep timer is set to 15 minutes and counted from this point: at 14 minutes the
        // music still plays, and one minute later it and its notification have stopped.
        ViewModelActionHandler(vm, 7).invoke(SleepTimerOption.MINUTES_15)
        settle()
        advance(14 * 60_000L)
        assertTrue(vm.backgroundMusicManager.playingState.value)
        advance(60_000L)
        assertFalse(vm.backgroundMusicManager.playingState.value)
        assertNull(notifications.getNotification(1))
    }
}
