/*
 * Renders the main screen to bitmaps during a session of each mode. It checks that the area around
 * the centre is drawn and that it changes between the end of the inhale and the end of the exhale.
 * drawsAndFollowsThePhase picks the mode through the Relax button, starts the session, waits for
 * each phase through the view model, and draws the frame 300 ms before that phase ends.
 */
package iam.rebirth.breathe

import android.graphics.Bitmap
import app.breathing.BreathingState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** During a session each mode's animation is drawn in the middle of the main screen and follows the phase. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BreathingVisualTest {
    @After
    fun close() = ScreenDriver.closeAll()

    @Test
    fun wave() { drawsAndFollowsThePhase(null) }

    @Test
    fun flowerOfLife() { drawsAndFollowsThePhase("Focus") }

    @Test
    fun sun() { drawsAndFollowsThePhase("Energize") }

    @Test
    fun stardust() { drawsAndFollowsThePhase("Sleep") }

    @Test
    fun singingBowl() { drawsAndFollowsThePhase("Custom") }

    /** Its size comes from the screen's width in dp: on a denser screen it spans the same share of the width. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun singingBowlOnADenseScreen() {
        // The middle row must differ from the corner pixel across more than a quarter of the
        // width: at xxhdpi a 411 dp screen is about 1233 px wide, so the bowl must span over about
        // 308 px.
        val inhaled = drawsAndFollowsThePhase("Custom")
        val row = (0 until inhaled.width).filter { inhaled.getPixel(it, inhaled.height / 2) != inhaled.getPixel(4, 4) }
        assertTrue(row.last() - row.first() > inhaled.width / 4)
    }

    /** Starts a session of [mode] (the first mode when null) and draws the screen at the end of the inhale and of the exhale. */
    private fun drawsAndFollowsThePhase(mode: String?): Bitmap {
        val screen = startMainScreen()
        if (mode != null) screen.tapButton("Relax").tap(mode)
        val viewModel = screen.activity.viewModel
        screen.tap("Start")
        val inhaled = screen.drawnAtTheEndOf(BreathingState.INHALE, viewModel.inhaleSeconds)
        val exhaled = screen.drawnAtTheEndOf(BreathingState.EXHALE, viewModel.exhaleSeconds)
        // The pixel at (4, 4) stands for the background: at least 100 sampled centre pixels must
        // differ from it, and at least 100 must differ between the two frames.
        val background = inhaled.getPixel(4, 4)
        assertTrue(centre(inhaled).count { it != background } > 100)
        assertTrue(centre(inhaled).zip(centre(exhaled)).count { (a, b) -> a != b } > 100)
        return inhaled
    }

    private fun ScreenDriver.drawnAtTheEndOf(phase: BreathingState, seconds: Int): Bitmap {
        until { activity.viewModel.phase.value == phase }
        // Drawing 300 ms before the phase's end keeps the frame within that phase: for a 4 s
        // inhale it is drawn 3700 ms after the inhale was first seen.
        return idle(seconds * 1000L - 300).draw()
    }

    /** Every fourth pixel of the square of the screen's width around its centre. */
    private fun centre(bitmap: Bitmap): List<Int> {
        // For a bitmap 400 wide, half is 200, so the square runs 200 rows above and below the
        // middle and, sampled every 4 px both ways, gives 100 by 100 = 10,000 pixels.
        val half = bitmap.width / 2
        return (0 until bitmap.width step 4).flatMap { x ->
            (bitmap.height / 2 - half until bitmap.height / 2 + half step 4).map { y -> bitmap.getPixel(x, y) }
        }
    }
}
