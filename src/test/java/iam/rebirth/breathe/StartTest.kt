/*
 * Opens the app on cleared settings, waits for the privacy dialog, and prints what the screen
 * shows and where the screenshot was written. It then checks that the dialog offers Agree, that
 * the activity asks for portrait, and that it requested the notification permission.
 */
package iam.rebirth.breathe

import android.Manifest
import android.content.pm.ActivityInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): opens the app as a user does and writes what it shows to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @After
    fun close() = ScreenDriver.closeAll()

    @Test
    fun start() {
        storeSettings()
        val screen = ScreenDriver().until { it.shows("Your privacy") }
        // The path is relative, so the PNG is written under the directory the tests run in.
        println("The screen shows: ${screen.texts()}\nScreenshot: ${screen.screenshot(File("target/start.png")).absolutePath}")
        assertTrue(screen.shows("Agree"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.activity.requestedOrientation)
        // lastRequestedPermission holds only the latest request, so the notification permission
        // must be the last one asked for.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions)
    }
}
