/*
 * Checks the cue sounds and vibration of a breathing session under Robolectric. Sounds are
 * recognised by the asset start offset that AssetSoundPoolShadow loads them under. Actions reach
 * the view model through ViewModelActionHandler with an action number, and settle lets the
 * resulting work finish before the test checks anything. advance moves the test clock, so phase
 * changes happen at exact times.
 */
package app.breathing.viewmodel

import android.content.Context
import android.os.Vibrator
import app.breathe.screen.VibratorProviderLambda
import app.breathe.screen.ViewModelActionHandler
import app.breathing.BreathingSounds
import app.breathing.BreathingState
import app.breathing.viewmodel.ViewModelTesting.advance
import app.breathing.viewmodel.ViewModelTesting.app
import app.breathing.viewmodel.ViewModelTesting.settle
import iam.rebirth.breathe.data.BreathingModes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AssetSoundPoolShadow::class])
class CueTest {
    @get:Rule
    val vms = ViewModels()

    private val sounds = BreathingSounds.inhaleSounds + BreathingSounds.exhaleSounds + BreathingSounds.holdSounds
    /**
     * A getter, so each read fetches the shadow of the current Vibrator system service.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    /** The sounds played since the last call, by id. */
    private fun BreathingViewModel.played(): List<String> {
        val pool = shadowOf(soundPool)
        // A sound counts as played when the offset string of its own asset was played, so each
        // asset is opened again only to read startOffset. The result follows the order of sounds,
        // not the order of play.
        return sounds.filter { sound -> pool.wasPathPlayed("${app.assets.openFd(sound.filePath).use { it.startOffset }}") }
            .map { it.id }.also { pool.clearPlayed() }
    }

    private fun BreathingViewModel.act(mode: Int, value: Any?) {
        ViewModelActionHandler(this, mode).invoke(value)
        // Settling after every action makes the view model apply it before the next step or
        // assertion.
        settle()
    }

    @Test
    fun eachPhasePlaysItsChosenSoundAndVibratesWhenVibrationIsOn() {
        val vm = vms.fresh()
        vm.act(8, false)
        vm.act(1, "inhale_3")
        vm.act(2, "exhale_2")
        vm.act(3, "hold_4")
        // Starts the session. STOPPED lasts 1 100 ms, so advancing that far puts the session in
        // INHALE, which has played only inhale_3.
        VibratorProviderLambda(vm, 0).invoke()
        advance(1_100)
        assertEquals(BreathingState.INHALE, vm.phaseFlow.value)
        assertEquals(listOf("inhale_3"), vm.played())
        assertFalse(vibrator.isVibrating)

        // From here on, every phase change is expected to vibrate.
        vm.act(5, true)
        // Android vibration patterns start with a delay and then alternate on and off: the hold
        // pattern buzzes 30 ms three times with 100 ms gaps, and the breath pattern is one 120 ms
        // buzz.
        val hold = longArrayOf(0, 30, 100, 30, 100, 30)
        val breath = longArrayOf(0, 120)
        // The steps follow the 4-4-6-2 cycle: 4 s of inhale lead to hold_4, 4 s of hold lead to
        // exhale_2, 6 s of exhale lead to hold_4 again, and 2 s of hold bring back inhale_3.
        for ((millis, sound, pattern) in listOf(Triple(4_000L, "hold_4", hold), Triple(4_000L, "exhale_2", breath),
            Triple(6_000L, "hold_4", hold), Triple(2_000L, "inhale_3", breath))) {
            advance(millis)
            assertEquals(listOf(sound), vm.played())
            assertArrayEquals(pattern, vibrator.pattern)
        }
    }

    @Test
    fun autoModeTakesTheModesPresetSoundsAndAPreviewPlaysTheSoundPicked() {
        val vm = vms.fresh()
        // Selecting modes[2] puts that mode's preset sounds into the three id flows, which the
        // next line checks.
        vm.selectMode(BreathingModes.modes[2])
        settle()
        assertEquals(listOf("inhale_3", "exhale_3", "hold_3"), listOf(vm.inhaleSoundIdFlow.value, vm.exhaleSoundIdFlow.value, vm.holdSoundIdFlow.value))
        vm.act(1, "inhale_5")

        val next = vms.next() // auto mode puts the mode's sounds back at start
        assertEquals("inhale_3", next.inhaleSoundIdFlow.value)
        VibratorProviderLambda(next, 0).invoke()
        advance(1_100)
        assertEquals(listOf("inhale_3"), next.played())

        // The preview plays the path it is given, and index 4 of exhaleSounds is expected to be
        // exhale_5.
        next.act(4, BreathingSounds.exhaleSounds[4].filePath)
        assertEquals(listOf("exhale_5"), next.played())
    }
}
