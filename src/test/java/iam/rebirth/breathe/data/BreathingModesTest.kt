/*
 * Pins the built-in breathing modes: their order by animation type, each set's four phase timings,
 * the one composite set's steps and the background track path of each mode.
 */
package iam.rebirth.breathe.data

import app.animation.AnimationType
import org.junit.Assert.assertEquals
import org.junit.Test

class BreathingModesTest {
    /**
     * Flattens each set to [inhale, holdIn, exhale, holdOut], so the first set of modes[0] reads
     * [4, 4, 6, 2].
     */
    private fun timings(mode: BreathingMode) = mode.sets.map { listOf(it.inhale, it.holdIn, it.exhale, it.holdOut) }

    @Test
    fun fiveModesInOrderWithTheirSetsAnimationsAndMusic() {
        val modes = BreathingModes.modes
        assertEquals(
            listOf(AnimationType.WAVE, AnimationType.FLOWER_OF_LIFE, AnimationType.SUN, AnimationType.STARDUST, AnimationType.SINGING_BOWL),
            modes.map { it.animationType }
        )
        assertEquals(listOf(listOf(4, 4, 6, 2), listOf(2, 0, 8, 0), listOf(4, 0, 6, 0)), timings(modes[0]))
        assertEquals(listOf(listOf(5, 0, 5, 0), listOf(4, 4, 4, 4), listOf(4, 4, 4, 4)), timings(modes[1]))
        assertEquals(listOf(listOf(4, 0, 2, 0), listOf(2, 0, 1, 0), listOf(6, 0, 4, 0)), timings(modes[2]))
        assertEquals(listOf(listOf(3, 2, 5, 0), listOf(4, 7, 8, 0), listOf(4, 16, 8, 0)), timings(modes[3]))
        assertEquals(listOf(listOf(5, 5, 5, 5)), timings(modes[4]))
        // The second set of modes[2], listed above as [2, 0, 1, 0], also carries a composite
        // pattern; each step is checked as inhale, exhale, repeatCount, e.g. [2, 1, 4].
        val composite = modes[2].sets[1]
        assertEquals(true, composite.isCompositeBreathing)
        assertEquals(listOf(listOf(2, 1, 4), listOf(4, 2, 1)), composite.compositeBreathingPattern!!.map { listOf(it.inhale, it.exhale, it.repeatCount) })
        assertEquals(
            listOf("relax", "focus", "energize", "sleep", "custom").map { "background_sounds/${it}_1.m4a" },
            modes.map { it.getBackgroundMusicPath(false) }
        )
        // Only sleep, modes[3], is checked with true, which moves its track from _1 to _2.
        assertEquals("background_sounds/sleep_2.m4a", modes[3].getBackgroundMusicPath(true))
    }
}
