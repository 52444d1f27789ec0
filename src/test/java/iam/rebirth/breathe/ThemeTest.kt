package iam.rebirth.breathe

import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.stringPreferencesKey
import app.theme.DarkBackground
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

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
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putBoolean("onboarding_completed", true).commit()
        ScreenDriver().until { it.draw().getPixel(4, it.activity.window.decorView.height - 4) == DarkBackground.toArgb() }
    }
}
