/*
 * Robolectric checks that dark mode reaches the drawn screen: each test stores its settings and
 * the onboarding flag first, then waits until a pixel near the window's bottom-left corner equals
 * DarkBackground, the first from a saved theme_mode of DARK, the second from the night qualifier
 * with no theme value stored.
 */
package iam.rebirth.breathe

import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.theme.DarkBackground
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric rasterise real pixels, which background() reads back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    @After
    fun close() = ScreenDriver.closeAll()

    @Test
    fun theSavedDarkModeDarkensTheBackground() {
        storeSettings {
            it[PRIVACY_ACCEPTED] = true
            it[stringPreferencesKey("theme_mode")] = "DARK"
        }
        onboarded()
        ScreenDriver().until { it.background() == DarkBackground.toArgb() }
    }

    @Test
    @Config(qualifiers = "night")
    fun inSystemModeTheSystemsDarkFlagReachesTheViewModelAndTheColoursAndStartsNoMusicThatIsOff() {
        storeSettings {
            it[PRIVACY_ACCEPTED] = true
            it[booleanPreferencesKey("background_music_enabled")] = false
        }
        onboarded()
        val screen = ScreenDriver().until { it.background() == DarkBackground.toArgb() }
        assertTrue(screen.activity.viewModel.isDarkTheme.value)
        // The flip may come before the settings are read; it restarts only music that is on.
        assertNull(screen.activity.viewModel.backgroundMusicManager.currentMusicPath)
    }

    /**
     * commit() writes synchronously, so the flag is stored before the call returns and before the
     * ScreenDriver is built.
     */
    private fun onboarded() =
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putBoolean("onboarding_completed", true).commit()

    /**
     * Samples the pixel 4 px in from the bottom-left corner of the decor view; getPixel gives an
     * ARGB Int, the same form DarkBackground.toArgb() yields.
     */
    private fun ScreenDriver.background() = draw().getPixel(4, activity.window.decorView.height - 4)
}
