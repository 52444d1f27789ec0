/*
 * Holds one launched MainActivity and moves Robolectric's paused main looper frame by frame,
 * laying Compose out after each frame, so tests can read the screen and touch where a node is
 * drawn. Reads start at roots, which gathers the Compose roots of the activity and of shown
 * dialogs, then walk their merged semantics trees. Every driver joins a shared list, and closeAll,
 * called after each test, destroys any still open so no view-model work spills into the next test.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package iam.rebirth.breathe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app's real screens under Robolectric, as a user would: starts MainActivity, lets the paused main
 * looper and its clock run (coroutines, recomposition, animations), reads the Compose semantics trees of the
 * activity and of shown dialogs, and taps or swipes with MotionEvents at a node's bounds.
 */
class ScreenDriver(val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()) {
    val activity: MainActivity get() = controller.get()

    init {
        // Registering here lets closeAll find drivers that a test never closed.
        open += this
    }

    /**
     * Runs the main looper for [ms] of clock time, one frame (16 ms) at a time, and lays the Compose roots out
     * after each frame (Compose schedules its layout with a draw, which Robolectric's windows don't run).
     */
    fun idle(ms: Long = 1000): ScreenDriver {
        // ms is split into 16 ms frames, at least one: 100 ms gives 6 frames, or 96 ms of clock,
        // and 10 ms still runs one frame.
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots().forEach { it.measureAndLayoutForTest() }
        }
        return this
    }

    /** Idles until [condition] holds (work on other threads, e.g. DataStore, may take real time); fails after [timeoutMs]. */
    fun until(timeoutMs: Long = 5000, condition: (ScreenDriver) -> Boolean): ScreenDriver {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before idling, so one that already holds returns at once
        // without moving the clock.
        while (!condition(this)) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows: ${texts()}" }
            idle(16)
            // The short real sleep gives other threads time to work between frames.
            Thread.sleep(5)
        }
        return this
    }

    /**
     * Destroys the activity (its view model's scope ends, so no settings write is left waiting on the main
     * looper for the next test) and runs what that leaves queued.
     */
    fun close() {
        // remove returns false for a driver already closed, so a second close only idles, and an
        // activity already destroyed is not driven through its lifecycle again.
        if (open.remove(this) && !activity.isDestroyed) controller.pause().stop().destroy()
        idle(100)
    }

    companion object {
        /**
         * Shared by all tests in the process, and entries leave it only through close.
         */
        private val open = mutableListOf<ScreenDriver>()

        /** Closes every driver a test left open (call it from @After). */
        fun closeAll() = open.toList().forEach { it.close() }
    }

    /** The Compose roots: the activity's, then those of the dialogs shown over it. */
    fun roots(): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { composeRoots(it) }

    /**
     * The walk goes depth first and stops at each Compose root, so roots nested inside one are not
     * collected separately.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node of the merged semantics trees, with the root it belongs to. */
    fun nodes(): List<Pair<ViewRootForTest, SemanticsNode>> = roots().flatMap { root ->
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // Each node is paired with its root, because its bounds are in that root's coordinates and
        // touches must go to that root's view.
        walk(root.semanticsOwner.rootSemanticsNode).map { root to it }
    }

    /** The texts and content descriptions of a node. */
    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** All texts and content descriptions on screen. */
    fun texts(): List<String> = nodes().flatMap { labels(it.second) }

    /**
     * Matching is by containment, so "Start" also matches any longer label that contains it.
     */
    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** The first node whose text or content description contains [text]. */
    fun find(text: String): Pair<ViewRootForTest, SemanticsNode> =
        nodes().firstOrNull { (_, node) -> labels(node).any { it.contains(text) } } ?: error("no \"$text\" in ${texts()}")

    /** Taps the centre of the node that shows [text] with a down and an up MotionEvent. */
    fun tap(text: String): ScreenDriver {
        val (root, node) = find(text)
        val center = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, down, center.x, center.y)
        // Three 16 ms frames of looper time pass between the down and the up.
        idle(48)
        touch(root, MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis(), center.x, center.y)
        // The trailing idle runs one second of clock so that the tap's effects are composed before
        // the caller reads the screen.
        return idle()
    }

    /** Swipes from right to left across the node that shows [text] (for pagers). */
    fun swipeLeft(text: String): ScreenDriver {
        val (root, node) = find(text)
        val bounds = node.boundsInRoot
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        // The swipe starts 10 px inside the right edge; on a 300 px node each of the ten moves
        // goes 24 px left, and the up lands 240 px left of the start.
        touch(root, MotionEvent.ACTION_DOWN, down, down, bounds.right - 10, y)
        for (step in 1..10) {
            idle(16)
            touch(root, MotionEvent.ACTION_MOVE, down, SystemClock.uptimeMillis(), bounds.right - 10 - step * bounds.width * 0.08f, y)
        }
        touch(root, MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis(), bounds.right - 10 - bounds.width * 0.8f, y)
        return idle()
    }

    private fun touch(root: ViewRootForTest, action: Int, downTime: Long, time: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, time, action, x, y, 0)
        root.view.dispatchTouchEvent(event)
        // The event is recycled back to MotionEvent's pool once it has been dispatched.
        event.recycle()
    }

    /** Draws the activity and the dialogs over it (centred, on a dimmed screen). Needs @GraphicsMode(NATIVE). */
    fun draw(): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val view = dialog.window!!.decorView
            // 0x99 is 153 of 255, about 60% black, laid over what is already drawn before each
            // dialog.
            canvas.drawARGB(0x99, 0, 0, 0)
            canvas.save()
            // Each dialog is drawn centred, so a 300 px wide dialog on a 400 px wide screen is
            // shifted 50 px to the right.
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** Writes what the screen shows to a PNG. Needs @GraphicsMode(NATIVE). */
    fun screenshot(file: File): File {
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect here.
        FileOutputStream(file).use { draw().compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
