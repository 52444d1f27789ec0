/*
 * Drives the main screen through real taps and swipes and checks each choice both on screen and in
 * the settings DataStore, where stored reads the current value of one key. Every test starts from
 * startMainScreen, which pauses frames, stores privacy consent, marks onboarding done and waits
 * for the main screen. The helpers below the class also serve the other test classes in this
 * package. Waits go through until, because DataStore writes on its own thread and may take real
 * time.
 */
package iam.rebirth.breathe

import android.app.NotificationManager
import android.content.Intent
import android.view.Choreographer
import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import app.breathing.BreathingSounds
import app.breathing.viewmodel.AssetSoundPoolShadow
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplayEventReceiver
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import app.breathing.viewmodel.settingsDataStore

/** The main screen's jobs, tapped through the real screens: modes, sets, session, settings, legal links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    private lateinit var screen: ScreenDriver

    @Before
    fun start() {
        screen = startMainScreen()
    }

    @After
    fun close() = ScreenDriver.closeAll()

    @Test
    fun swipingToAModeSelectsAndSavesIt() {
        screen.swipePagerLeft().until { it.shows("Even rhythms") }
        // The mode reached by one swipe from the first must be stored as the string "1".
        screen.until { stored(stringPreferencesKey("selected_mode")) == "1" }
    }

    @Test
    fun aPickedSetIsSavedForTheMode() {
        screen.tap("Session length").tap("Complete breath").tap("Rhythmic rest")
        screen.until { it.shows("Done") && it.shows("Inhale 4, exhale 6") }
        // The map is stored as one string, and the test only checks that it contains ":2" after
        // the set is picked.
        screen.until { stored(stringPreferencesKey("set_index_map"))?.contains(":2") == true }
    }

    @Test
    fun theCustomSetIsEditedAndSaved() {
        screen.tapButton("Relax").tap("Custom").until { it.shows("Your own four-phase rhythm") }
        screen.tap("Session length").tap("5-5-5-5").until { it.shows("Exhale") }
        screen.tapButton("+")
        // The stored JSON must show an inhale of 6, one above the 5 of the 5-5-5-5 set picked
        // before the + tap.
        screen.until { stored(stringPreferencesKey("custom_breathing_set"))?.contains("\"inhale\":6") == true }
    }

    @Test
    fun aPickedSessionLengthIsSavedAndShown() {
        // Picking 5 min must be shown as 5:00 and stored as 300 seconds.
        screen.tap("Session length").tap("5 min").tap("Done").until { it.shows("5:00") }
        assertEquals(300, stored(intPreferencesKey("session_duration")))
    }

    @Test
    fun aSessionRunsWithTheScreenOnUntilStopped() {
        val window = screen.activity.window
        screen.tap("Start").until { it.shows("Inhale") }
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // 4500 ms of looper time carries the session past the first inhale into a hold.
        screen.idle(4500).until { it.shows("Hold") }
        val time = Regex("\\d+:\\d\\d")
        // Tapping the upper middle of the screen brings up a countdown in m:ss form, such as 4:55,
        // which must read differently two seconds later.
        screen.tapAt(0.5f, 0.25f).until { it.texts().any(time::matches) }
        val countdown = screen.texts().first(time::matches)
        screen.idle(2000)
        assertNotEquals(countdown, screen.texts().first(time::matches))
        screen.tap("Stop").until { it.shows("Start") }
        assertEquals(0, window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun theSessionNotificationsStopActionEndsTheSession() {
        screen.tap("Start").until { it.shows("Inhale") }
        val notifications = shadowOf(screen.activity.getSystemService(NotificationManager::class.java))
        // The session notification is posted with id 2, and single fails unless it carries exactly
        // one action.
        val stop = notifications.getNotification(2).actions.single()
        // The action's PendingIntent holds a saved intent, which is delivered to the running
        // activity as a new intent, as tapping the action would do.
        screen.controller.newIntent(shadowOf(stop.actionIntent).savedIntent)
        screen.until { it.shows("Start") && !screen.activity.viewModel.isActiveFlow.value }
    }

    @Test
    fun settingsChangeTheThemeVibrationMusicAndSleepTimer() {
        screen.tap("Settings").tap("Dark")
        screen.until { stored(stringPreferencesKey("theme_mode")) == "DARK" }
        // The Vibration row is stored under voice_cues_enabled, which must become true after one
        // toggle.
        screen.toggle("Vibration").until { stored(booleanPreferencesKey("voice_cues_enabled")) == true }
        // Music is on in cleared settings, so one toggle must store false.
        screen.toggle("Background music").until { stored(booleanPreferencesKey("background_music_enabled")) == false }
        screen.tap("Background music duration").tap("30 min")
        screen.until { stored(longPreferencesKey("sleep_timer_minutes")) == 30L }
    }

    @Test
    @Config(shadows = [AssetSoundPoolShadow::class])
    fun aCueSoundIsPreviewedAndPicked() {
        screen.tap("Settings").tap("Sounds").tap("Inhale sound").until { it.shows("Sound 5") }
        screen.tapButton("Play")
        // The expected play is the first inhale sound's start offset in the assets, written as
        // text, which the test expects the shadowed pool to have recorded.
        val firstSound = screen.activity.assets.openFd(BreathingSounds.inhaleSounds[0].filePath).use { it.startOffset }
        assertTrue(shadowOf(screen.activity.viewModel.soundPool).wasPathPlayed("$firstSound"))
        screen.tap("Sound 2").until { stored(stringPreferencesKey("user_inhale_sound")) == "inhale_2" }
    }

    @Test
    fun theLegalPagesOpenFromSettings() {
        screen.tap("Settings").tap("Privacy policy")
        // Each legal link starts an ACTION_VIEW activity, and openedUrl reads the next activity
        // that the application started.
        assertEquals("https://breathe.example.org/privacy-policy", openedUrl())
        screen.tap("Acknowledgments")
        assertEquals("https://breathe.example.org/acknowledgments", openedUrl())
    }

    private fun openedUrl(): String? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString
    }
}

/** Starts the app past the privacy dialog and the tour, on the main screen. */
fun startMainScreen(): ScreenDriver {
    // Frames are paused before the activity starts, so session animations advance only when the
    // looper's clock moves.
    pauseFrames()
    storeSettings { it[PRIVACY_ACCEPTED] = true }
    RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putBoolean("onboarding_completed", true).commit()
    return ScreenDriver().until { it.shows("Start") && it.shows("Slow breathing") }
}

/**
 * Reads one snapshot of the store, and a write still running on DataStore's thread may not be in
 * it yet, which is why callers poll through until.
 */
fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { RuntimeEnvironment.getApplication().settingsDataStore.data.first()[key] }

/** Taps the smallest clickable that shows [text] (a button rather than a screen-wide area). */
fun ScreenDriver.tapButton(text: String): ScreenDriver {
    // Among clickable nodes that show the text, the one with the smallest area wins, so a button
    // is taken over a larger clickable around it; minBy throws when nothing matches.
    val (root, node) = nodes().filter { (_, node) -> labels(node).contains(text) && node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
        .minBy { (_, node) -> node.boundsInRoot.width * node.boundsInRoot.height }
    return tapAt(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
}

/** Taps the switch on the row labelled [label]. */
fun ScreenDriver.toggle(label: String): ScreenDriver {
    val (_, row) = find(label)
    // The toggleable node whose centre lies closest in height to the row's centre is taken as that
    // row's switch.
    val (root, switch) = nodes().filter { (_, node) -> node.config.contains(SemanticsProperties.ToggleableState) }
        .minBy { (_, node) -> kotlin.math.abs(node.boundsInRoot.center.y - row.boundsInRoot.center.y) }
    return tapAt(root, switch.boundsInRoot.center.x, switch.boundsInRoot.center.y)
}

/**
 * Lets frames come with the looper's clock only (the wave animation asks for frames as long as a session runs,
 * which an unpaused Choreographer would serve at once, without end). Robolectric keeps the clock listeners of
 * earlier tests' vsync receivers, and they would take the paused vsyncs: only the main Choreographer's stays.
 */
fun pauseFrames() {
    // The paused clock's shadow class is reached by name and its listener list by reflection.
    val clock = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock")
    val receiver = ReflectionHelpers.getField<Any>(Choreographer.getInstance(), "mDisplayEventReceiver")
    val registry = ReflectionHelpers.getStaticField<Any>(ShadowDisplayEventReceiver::class.java, "nativeObjRegistry")
    // The main Choreographer's receiver is mapped through its native pointer to its shadow object,
    // which holds the clock listener to keep.
    val native = ReflectionHelpers.callInstanceMethod<Any>(
        registry, "getNativeObject", ClassParameter.from(Long::class.javaPrimitiveType, ReflectionHelpers.getField<Long>(receiver, "mReceiverPtr"))
    )
    val own = ReflectionHelpers.getField<Any>(native, "clockListener")
    // Under the clock class's lock, every listener in the shared list except the main receiver's
    // is dropped.
    synchronized(clock) { ReflectionHelpers.getStaticField<MutableList<Any>>(clock, "staticListeners").retainAll { it === own } }
    // From here on, a vsync comes only when the paused clock is advanced.
    ShadowChoreographer.setPaused(true)
}

/** Drags the mode pager from right to left across most of its width. */
fun ScreenDriver.swipePagerLeft(): ScreenDriver {
    val root = roots().first()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // The pager's own node: in the merged tree the screen-wide tap area takes in its semantics.
    val pager = all(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsProperties.HorizontalScrollAxisRange) }
    val bounds = pager.boundsInRoot
    // All events share this down time, while each later event is stamped with the current clock.
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float) =
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, bounds.center.y, 0))
    touch(MotionEvent.ACTION_DOWN, bounds.right - 10)
    // Ten moves of 8% of the width, a frame apart, carry the finger 80% of the way: on a 400 px
    // pager each step is 32 px, and the up lands 320 px left of the start.
    for (step in 1..10) {
        idle(16)
        touch(MotionEvent.ACTION_MOVE, bounds.right - 10 - step * bounds.width * 0.08f)
    }
    touch(MotionEvent.ACTION_UP, bounds.right - 10 - bounds.width * 0.8f)
    return idle()
}

/** Taps the activity's screen at a fraction of its width and height. */
fun ScreenDriver.tapAt(x: Float, y: Float): ScreenDriver {
    val root = roots().first()
    return tapAt(root, root.view.width * x, root.view.height * y)
}

/**
 * Like ScreenDriver.tap, this keeps the finger down for 48 ms of looper time, three frames, then
 * idles one second after the up.
 */
private fun ScreenDriver.tapAt(root: ViewRootForTest, x: Float, y: Float): ScreenDriver {
    val down = android.os.SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    idle(48)
    root.view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    return idle()
}
