/*
 * Gives the view-model tests the Robolectric application, the main looper's clock, and a way to
 * wait for settings work on DataStore's own thread. ViewModels builds each BreathingViewModel into
 * a ViewModelStore so that all of them are cleared after the test. fresh empties the stored
 * settings first and next keeps them. Both return only once settle sees the model's settingsLoaded
 * turn true.
 */
package app.breathing.viewmodel

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: the app, time on the main looper, and waiting for DataStore's own thread. */
internal object ViewModelTesting {
    val app: Application get() = RuntimeEnvironment.getApplication()

    val now: Long get() = SystemClock.uptimeMillis()

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then.
     */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds, then a little longer, giving DataStore's thread real time. */
    fun settle(done: () -> Boolean = { true }) {
        // The 5-second limit is wall-clock time, not looper time: DataStore answers from another
        // thread, so only real sleeps let it progress.
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
        // Ten more rounds of about 20 ms each give roughly 200 ms of real time for work queued
        // after done turned true.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/**
 * Makes view models as the app's activity does and clears them after the test (players, services
 * and pending settings edits end with it). The settings DataStore outlives a test, so an edit left
 * in the main looper when the test ends would block it for the tests after.
 */
class ViewModels : ExternalResource() {
    /**
     * Holds every model the test makes, so clearing it in after ends them all.
     */
    private val store = ViewModelStore()

    /** A view model on an empty settings store, its settings loaded. */
    fun fresh(): BreathingViewModel {
        // runBlocking waits for the clear to be written before the model is built, so the model
        // reads an empty store.
        runBlocking { ViewModelTesting.app.settingsDataStore.edit { it.clear() } }
        return next()
    }

    /** A view model on the stored settings, loaded, as when the app starts again. */
    fun next(): BreathingViewModel = BreathingViewModel(ViewModelTesting.app).also { vm ->
        store.put("vm${System.identityHashCode(vm)}", vm)
        ViewModelTesting.settle { vm.settingsLoaded.value }
    }

    override fun after() {
        // Settling before clear lets pending edits finish, and settling after it runs what
        // clearing queued, so nothing is left on the main looper for the next test.
        ViewModelTesting.settle()
        store.clear()
        ViewModelTesting.settle()
    }
}
