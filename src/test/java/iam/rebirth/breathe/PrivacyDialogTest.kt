/*
 * Checks the privacy dialog on a first launch with cleared settings. Agreeing stores
 * privacy_accepted and leads to the intro tour, exiting finishes the activity without storing
 * anything, and the policy link opens a viewer. Each test starts with the dialog already on
 * screen.
 */
package iam.rebirth.breathe

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    @After
    fun close() = ScreenDriver.closeAll()

    private lateinit var screen: ScreenDriver

    @Before
    fun firstLaunch() {
        storeSettings()
        screen = ScreenDriver().until { it.shows("Your privacy") }
    }

    @Test
    fun agreeStoresTheFlagAndTheTourFollows() {
        screen.tap("Agree").until { !it.shows("Your privacy") }
        assertEquals(true, storedSetting("privacy_accepted"))
        assertTrue(screen.shows("Breathe with intent"))
    }

    @Test
    fun exitFinishesTheActivity() {
        screen.tap("Exit")
        assertTrue(screen.activity.isFinishing)
        // The result must be null, not false: exiting leaves the key unwritten.
        assertEquals(null, storedSetting("privacy_accepted"))
    }

    @Test
    fun theLinkOpensThePrivacyPolicy() {
        screen.tap("privacy policy")
        // The link is started from the activity itself, so the activity's shadow records the
        // intent.
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://breathe.example.org", intent.dataString)
    }
}
