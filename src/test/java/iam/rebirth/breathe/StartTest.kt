package iam.rebirth.breathe

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        println("The screen shows: ${screen.texts()}\nScreenshot: ${screen.screenshot(File("target/start.png")).absolutePath}")
        assertTrue(screen.shows("Agree"))
    }
}
