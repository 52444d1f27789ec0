/*
 * Launches MainActivity with stored settings that turn background music on and give the sleep
 * timer's minutes. It then sends the activity to the background and back through its
 * ActivityController and checks the view model's started flag and timerJob. launch waits until the
 * view model reports the stored timer, so each test begins from loaded settings.
 */
package iam.rebirth.breathe

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ActivityLifecycleObserver, registered by the root: what leaving the app and coming back do to the music. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    @After
    fun close() = ScreenDriver.closeAll()

    private fun launch(timerMinutes: Long): ScreenDriver {
        storeSettings {
            it[PRIVACY_ACCEPTED] = true
            it[booleanPreferencesKey("background_music_enabled")] = true
            it[longPreferencesKey("sleep_timer_minutes")] = timerMinutes
        }
        // Marking onboarding done in the activity's preferences skips the intro tour, so the main
        // screen and its view model come up directly.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putBoolean("onboarding_completed", true).commit()
        return ScreenDriver().until { it.activity.viewModel.timerOption.value.minutes == timerMinutes }
    }

    @Test
    fun withMusicOnLeavingArmsTheSleepTimerAndComingBackCancelsIt() {
        val screen = launch(15)
        val viewModel = screen.activity.viewModel
        screen.controller.pause().stop()
        screen.idle(100)
        assertTrue(viewModel.started)
        // The job is kept before coming back because, after resume, the test checks that this same
        // job was cancelled.
        val timer = viewModel.timerJob!!
        assertTrue(timer.isActive)
        screen.controller.start().resume()
        screen.idle(100)
        assertFalse(viewModel.started)
        assertTrue(timer.isCancelled)
    }

    @Test
    fun anEndlessTimerKeepsTheMusicWithoutATimer() {
        // With -1 stored as the minutes, leaving still starts the music, but no timer job may be
        // active.
        val screen = launch(-1)
        val viewModel = screen.activity.viewModel
        screen.controller.pause().stop()
        screen.idle(100)
        assertTrue(viewModel.started)
        assertEquals(null, viewModel.timerJob?.takeIf { it.isActive })
    }
}
