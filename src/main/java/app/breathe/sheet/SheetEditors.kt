/*
 * Sheet editor composables, each taking the composer and changed flag as its last arguments.
 * customSetEditor shows the custom set's four phase lengths as steppers and sends every change out
 * as a new set. durationPicker forwards to DurationPicker and turns the picked index into a
 * SleepTimerOption. themeSelector shows one chip per display mode. The edited value is never held
 * here: each change leaves through a callback, so the caller must pass the new value back in for
 * the display to move.
 */
package app.breathe.sheet

import adapters.handOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breath.settings.DurationPicker
import app.breathe.screen.ViewModelActionHandler
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import iam.rebirth.breathe.R
import iam.rebirth.breathe.data.CustomBreathingSet

/** Editors shown in sheets, as the decompiled sheets call them (composer and changed last). */
object SheetEditors {
    /** The custom set's four phase lengths in seconds, each with − and +; every change goes to onChange. */
    @JvmStatic
    fun customSetEditor(
        set: CustomBreathingSet, onChange: (CustomBreathingSet) -> Any?, modifier: Modifier?, composer: Composer, changed: Int
    ) = handOn(composer) {
        // A null modifier falls back to the plain Modifier.
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(stringResource(R.string.breathing_custom_set), style = MaterialTheme.typography.titleLarge)
            // Each stepper sends a copy with only its own phase changed, and set itself is left as
            // is. Example: with inhale at 4, a tap on + sends a copy with inhale 5 and the other
            // three phases unchanged.
            PhaseStepper(R.string.breathing_message_inhale, set.inhale) { onChange(set.copy(inhale = it)) }
            PhaseStepper(R.string.breathing_message_hold_in, set.holdIn) { onChange(set.copy(holdIn = it)) }
            PhaseStepper(R.string.breathing_message_exhale, set.exhale) { onChange(set.copy(exhale = it)) }
            PhaseStepper(R.string.breathing_message_hold_out, set.holdOut) { onChange(set.copy(holdOut = it)) }
        }
    }

    /** The sleep-timer options (DurationPicker); a pick goes to onSelect. */
    @JvmStatic
    fun durationPicker(
        title: String, option: SleepTimerOption, onSelect: (SleepTimerOption) -> Unit, viewModel: BreathingViewModel,
        composer: Composer, changed: Int
    ) = DurationPicker(title, option, { onSelect(SleepTimerOption.entries[it]) }, viewModel, composer, changed)

    /** System, light or dark; a pick goes to the theme action. */
    @JvmStatic
    fun themeSelector(
        theme: DisplayMode, onThemeChange: ViewModelActionHandler, viewModel: BreathingViewModel, composer: Composer, changed: Int
    ) = handOn(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips follow DisplayMode's declaration order. A tap first calls onUserAction, then
            // hands the mode to onThemeChange.
            DisplayMode.entries.forEach { mode ->
                FilterChip(
                    selected = mode == theme,
                    onClick = {
                        viewModel.onUserAction()
                        onThemeChange(mode)
                    },
                    label = { Text(stringResource(themeLabels.getValue(mode))) }
                )
            }
        }
    }

    /**
     * getValue throws for a mode with no entry, so every new DisplayMode constant needs a label
     * here.
     */
    private val themeLabels = mapOf(
        DisplayMode.SYSTEM to R.string.theme_system,
        DisplayMode.LIGHT to R.string.theme_light,
        DisplayMode.DARK to R.string.theme_dark
    )
}

/**
 * Shows one phase length in seconds as a label, the value, and − and + buttons.
 */
@androidx.compose.runtime.Composable
private fun PhaseStepper(label: Int, seconds: Int, onChange: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // − is disabled at 0, so this control never sends a negative value: from 1 it sends 0 and
        // then disables itself.
        IconButton(onClick = { onChange(seconds - 1) }, enabled = seconds > 0) { Text("−") }
        Text("$seconds", style = MaterialTheme.typography.titleMedium)
        // + has no upper bound.
        IconButton(onClick = { onChange(seconds + 1) }) { Text("+") }
    }
}
