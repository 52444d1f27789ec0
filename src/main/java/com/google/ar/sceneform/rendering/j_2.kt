package com.google.ar.sceneform.rendering

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.breathe.screen.BreathworkList
import app.breathe.screen.MainScreen
import app.breathe.screen.ModeRow
import app.breathe.screen.SessionButton
import app.breathe.screen.SessionSetup
import app.breathe.screen.SessionSheet
import app.breathe.screen.TimeText
import app.breathe.screen.content
import app.breathing.viewmodel.BreathingViewModel
import breathing.BreathingState
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingSet

object j_2 {
    // The app's own composables, as the decompiled screens call them (composer and changed last).

    /** The main screen. */
    @JvmStatic
    fun d(viewModel: BreathingViewModel, composer: Composer, changed: Int) = composer.content { MainScreen(viewModel) }

    /** The session length shown in the setup section. */
    @JvmStatic
    fun a(viewModel: BreathingViewModel, composer: Composer, changed: Int) =
        composer.content { TimeText(viewModel.remainingSecondsFlow.collectAsState().value, Modifier) }

    /** The setup row of the setup section and the sheets it opens (the scope is the section's column). */
    @JvmStatic
    fun l(viewModel: BreathingViewModel, scope: Any?, composer: Composer, changed: Int) =
        composer.content { SessionSetup(viewModel) }

    /** Seconds as m:ss; nothing for null. */
    @JvmStatic
    fun c(seconds: Int?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.content { TimeText(seconds, modifier) }

    /** The session setup sheet: the breathwork row, the lengths in minutes and Done. */
    @JvmStatic
    fun e(
        title: String, minutes: List<Int>, current: Int, onSelect: (Int) -> Any?, viewModel: BreathingViewModel,
        onDone: () -> Unit, onBreathwork: () -> Any?, composer: Composer, changed: Int
    ) = composer.content { SessionSheet(title, minutes, current, onSelect, viewModel, onDone, onBreathwork) }

    /** The breathwork sets of the current mode. */
    @JvmStatic
    fun f(
        title: String, sets: List<BreathingSet>, selectedIndex: Int, onSelect: (Int) -> Any?,
        viewModel: BreathingViewModel, composer: Composer, changed: Int
    ) = composer.content { BreathworkList(title, sets, selectedIndex, onSelect, viewModel) }

    /** A row of the mode sheet: the mode at that index. */
    @JvmStatic
    fun n(mode: Int, viewModel: BreathingViewModel, composer: Composer, changed: Int) =
        composer.content { ModeRow(mode, viewModel) }

    /** The start/stop button in the mode's colour. */
    @JvmStatic
    fun o(state: BreathingState, onClick: () -> Any?, mode: BreathingMode, composer: Composer, changed: Int) =
        composer.content { SessionButton(state, onClick, mode) }
}
