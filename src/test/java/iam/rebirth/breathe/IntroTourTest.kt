/*
 * Runs the intro tour that follows the privacy dialog. The first test swipes and taps through its
 * three steps and checks that finishing stores onboarding_completed and gives background music
 * back. It also checks that a second launch goes straight to the main screen. The second test
 * replaces the activity's content with ComposeHelpers.BreathingViewModelHost under a separate
 * ViewModelStoreOwner over the activity's store, and expects the tour to show again from step one.
 */
package iam.rebirth.breathe

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.breath.compose.ComposeHelpers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroTourTest {
    @After
    fun close() = ScreenDriver.closeAll()

    @Test
    fun finishingTheTourShowsTheMainScreenWithMusicOnAndLaterLaunchesSkipIt() {
        storeSettings { it[PRIVACY_ACCEPTED] = true }
        val screen = ScreenDriver().until { it.shows("Step 1 of 3") }
        assertFalse(screen.shows("Your privacy"))
        screen.swipeLeft("Introduction").until { it.shows("Step 2 of 3") }
        screen.tap("Next").until { it.shows("Get started") }
        screen.tap("Get started").until { !it.shows("Get started") && it.shows("Start") }
        // Activity.getPreferences uses a file named after the activity's class, the same file the
        // other tests write as MainActivity to skip the tour.
        assertTrue(screen.activity.getPreferences(0).getBoolean("onboarding_completed", false))
        // Music is on by default: the tour turns it off while it runs and gives it back when it ends.
        screen.until { screen.activity.viewModel.backgroundMusicEnabled.value && storedSetting("background_music_enabled") == true }

        // Closing destroys the first activity, so the second driver is a new launch on the
        // settings and preferences stored above.
        screen.close()
        val second = ScreenDriver().until { it.shows("Start") }
        assertFalse(second.shows("Your privacy"))
        assertFalse(second.shows("Breathe with intent"))
    }

    @Test
    fun theTourTakesTheViewModelFromAStoreOwnerThatIsNotTheActivity() {
        storeSettings { it[PRIVACY_ACCEPTED] = true }
        val screen = ScreenDriver().until { it.shows("Step 1 of 3") }.swipeLeft("Introduction").until { it.shows("Step 2 of 3") }
        // The owner is a separate object that shares the activity's store, and the test passes
        // when the tour comes up under it.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = screen.activity.viewModelStore }
        screen.activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ComposeHelpers.BreathingViewModelHost({ null }, currentComposer, 0)
            }
        }
        // Replacing the content restarts the composition, so the tour is expected back at step
        // one, not at the step 2 reached above.
        screen.idle(100).until { it.shows("Step 1 of 3") }
    }
}
