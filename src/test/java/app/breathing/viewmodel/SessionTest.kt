/*
 * Checks the timing of breathing sessions. record collects every phase with the test-clock time it
 * began, and every countdown value. lengths turns consecutive phase starts into durations. The
 * tests compare these with the expected cycles and countdown, with notification id 2, and with the
 * state left after stopping.
 */
package app.breathing.viewmodel

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.breathe.screen.VibratorProviderLambda
import app.breathe.screen.ViewModelActionHandler
import app.breathing.BreathingState
import app.breathing.BreathingState.EXHALE
import app.breathing.BreathingState.HOLD_IN
import app.breathing.BreathingState.HOLD_OUT
import app.breathing.BreathingState.INHALE
import app.breathing.BreathingState.STOPPED
import app.breathing.viewmodel.ViewModelTesting.advance
import app.breathing.viewmodel.ViewModelTesting.app
import app.breathing.viewmodel.ViewModelTesting.now
import iam.rebirth.breathe.R
import iam.rebirth.breathe.data.BreathingModes
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val vms = ViewModels()

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Each phase with the time it started, and every countdown value, from now on. */
    private fun record(vm: BreathingViewModel): Pair<MutableList<Pair<BreathingState, Long>>, MutableList<Int>> {
        val phases = mutableListOf<Pair<BreathingState, Long>>()
        val remaining = mutableListOf<Int>()
        // The collectors run in viewModelScope, so they end when the view model is cleared. They
        // first receive the current values, which is why the records open with STOPPED and with
        // 60.
        vm.viewModelScope.launch { vm.phaseFlow.collect { phases += it to now } }
        vm.viewModelScope.launch { vm.remainingSecondsFlow.collect { remaining += it } }
        return phases to remaining
    }

    /** Each recorded phase but the last with how long it lasted. */
    private fun lengths(phases: List<Pair<BreathingState, Long>>) = phases.zipWithNext { a, b -> a.first to b.second - a.second }

    @Test
    fun playRunsThePlainSetInOrderCountsDownAndEndsByItself() {
        val vm = vms.fresh()
        ViewModelActionHandler(vm, 10).invoke(1) // one minute: relax 4-4-6-2 rounds up to 4 cycles, 64 s
        val (phases, remaining) = record(vm)

        VibratorProviderLambda(vm, 0).invoke() // the play button
        // Eight seconds into the session, the second phase is running and notification 2 is
        // showing.
        advance(1_100 + 8_000)
        val notification = notifications.getNotification(2)
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString("android.title"))
        // 1 100 + 8 000 + 60 000 = 69 100 ms, which covers the 64 s session with time to spare.
        advance(60_000)

        val cycle = listOf(INHALE to 4_000L, HOLD_IN to 4_000L, EXHALE to 6_000L, HOLD_OUT to 2_000L)
        assertEquals(listOf(STOPPED to 1_100L) + cycle + cycle + cycle + cycle, lengths(phases))
        assertEquals(STOPPED, phases.last().first)
        // The countdown shows the chosen 60 s, then counts 64 s (4 cycles of 4 + 4 + 6 + 2 = 16 s,
        // since 60 / 16 = 3.75 rounds up) down to 0, then returns to 60 after the end.
        assertEquals(listOf(60) + (64 downTo 0) + 60, remaining)
        assertFalse(vm.isActiveFlow.value)
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun theCompositeSetRunsItsPatternAndStopEndsTheSessionAtOnce() {
        val vm = vms.fresh()
        vm.selectMode(BreathingModes.modes[2])
        vm.selectBreathingSet(1) // energize: (2 in, 1 out) x4, then (4 in, 2 out) x1
        val (phases, _) = record(vm)

        VibratorProviderLambda(vm, 0).invoke()
        // One cycle is 4 × (2 + 1) + (4 + 2) = 18 s; stopping 500 ms into the second cycle records
        // exactly one full cycle.
        advance(1_100 + 18_000 + 500)
        val pattern = List(4) { listOf(INHALE to 2_000L, EXHALE to 1_000L) }.flatten() + listOf(INHALE to 4_000L, EXHALE to 2_000L)
        assertEquals(listOf(STOPPED to 1_100L) + pattern, lengths(phases))
        assertEquals(180 - 19, vm.remainingSecondsFlow.value) // the default 3 min are 10 whole cycles of 18 s

        // The same play action stops the session. The phase, the scale and the notification are
        // all reset before the clock moves.
        VibratorProviderLambda(vm, 0).invoke()
        assertEquals(STOPPED, vm.phaseFlow.value)
        assertEquals(0.2f, vm.scaleFlow.value)
        assertNull(notifications.getNotification(2))
        // Ten more seconds pass without any new phase starting.
        advance(10_000)
        assertEquals(STOPPED, phases.last().first)
        assertFalse(vm.isActiveFlow.value)
    }
}
