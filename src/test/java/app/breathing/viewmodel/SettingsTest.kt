/*
 * Checks that settings changed on one BreathingViewModel are written to the settings DataStore and
 * read back by a new view model built on the same store. Every change goes through
 * ViewModelActionHandler or the view model's select methods, with settle letting DataStore's
 * thread write before the next step. vms.next then builds the second model and waits for its
 * settings to load before the assertions run.
 */
package app.breathing.viewmodel

import app.breathe.screen.ViewModelActionHandler
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.ViewModelTesting.settle
import iam.rebirth.breathe.data.BreathingModes
import iam.rebirth.breathe.data.CustomBreathingSet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val vms = ViewModels()

    @Test
    fun everySettingIsRestoredByTheNextViewModel() {
        val vm = vms.fresh()
        val custom = CustomBreathingSet(3, 1, 7, 2)
        // Each handler call is settled at once, so each write is stored, in the order made, before
        // the next action.
        fun act(mode: Int, value: Any?) {
            ViewModelActionHandler(vm, mode).invoke(value)
            settle()
        }
        act(8, false) // sound auto mode off, so picking a mode keeps the chosen sounds
        vm.selectMode(BreathingModes.modes[0])
        vm.selectBreathingSet(1)
        // The set index 1 chosen here for modes[0] is checked again at the end, after modes[3]
        // gets index 2, which shows that the index is kept per mode.
        settle()
        vm.selectMode(BreathingModes.modes[4])
        // The custom set is given while modes[4] is selected, and the last assertion reads its
        // four phases back after modes[4] is selected again.
        act(11, custom)
        vm.selectMode(BreathingModes.modes[3])
        vm.selectBreathingSet(2)
        act(0, DisplayMode.DARK)
        act(1, "inhale_3")
        act(2, "exhale_2")
        act(3, "hold_4")
        act(5, true)
        act(6, false)
        act(7, SleepTimerOption.HOURS_1)
        // The assertions below expect 300 seconds for both the duration and the remaining time
        // from this value of 5.
        act(10, 5)

        // next is built on the same store without clearing it, so everything read below comes from
        // the stored settings.
        val next = vms.next()
        assertEquals(BreathingModes.modes[3], next.selectedModeFlow.value)
        assertEquals(2, next.selectedSetIndexFlow.value)
        assertEquals(DisplayMode.DARK, next.themeModeFlow.value)
        assertEquals(listOf("inhale_3", "exhale_2", "hold_4"), listOf(next.inhaleSoundIdFlow.value, next.exhaleSoundIdFlow.value, next.holdSoundIdFlow.value))
        assertEquals(true, next.voiceCuesEnabled.value)
        assertEquals(false, next.backgroundMusicEnabledState.value)
        assertEquals(SleepTimerOption.HOURS_1, next.timerOptionFlow.value)
        assertEquals(false, next.soundAutoModeFlow.value)
        assertEquals(custom, next.customSetFlow.value)
        assertEquals(300, next.durationSecondsFlow.value)
        assertEquals(300, next.remainingSecondsFlow.value)

        next.selectMode(BreathingModes.modes[0])
        assertEquals(1, next.selectedSetIndexFlow.value) // remembered per mode
        next.selectMode(BreathingModes.modes[4])
        // CustomBreathingSet(3, 1, 7, 2) must come back as inhale 3, hold-in 1, exhale 7 and
        // hold-out 2.
        assertEquals(listOf(3, 1, 7, 2), listOf(next.inhaleSeconds, next.holdInSeconds, next.exhaleSeconds, next.holdOutSeconds))
    }
}
