/*
 * Re-invokes one composable per variant, casting first and second to that call's two arguments and
 * taking the composer from p1; the second invoke argument is only cast to Int and otherwise
 * unused. Every branch passes the stored changedFlags with its lowest bit set, run through
 * RuntimeHelpers.updateChangedFlags, and the call returns Unit. Variants 0 to 4 route to session
 * setup, time text, the accept dialog, a sleep-timer option and a title row; variant 5 asks the
 * SystemBarsController to follow a DisplayMode, and any other variant wraps content in
 * AppTheme.ThemedContent.
 */
package app.breathe.screen

import androidx.compose.ui.Modifier
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import components.UiComponents
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import runtime.RuntimeHelpers
import app.theme.AppTheme

class ComposableWrapperLambda(
    val first: Any?,
    val changedFlags: Int,
    val variant: Int,
    val second: Any?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val composer = p1 as Composer
        p2 as Int
        // Each branch casts without checks, so a variant paired with arguments of other types
        // fails with ClassCastException.
        when (variant) {
            0 -> { val viewModel = first as BreathingViewModel; val modifier = second as Modifier; AppComposables.sessionSetup(viewModel, modifier, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            1 -> { val count = first as Int?; val modifier = second as Modifier; AppComposables.timeText(count, modifier, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            2 -> { val onAccept = first as ActivityActionLambda; val onDismiss = second as ActivityActionLambda; UiComponents.AcceptDialog(onAccept, onDismiss, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            3 -> { val currentDuration = first as SleepTimerOption; val onClick = second as () -> Unit; UiComponents.durationOption(currentDuration, onClick, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            4 -> { val title = first as String; val onClick = second as () -> Unit; UiComponents.titleRow(title, onClick, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            5 -> { val effect = first as SystemBarsController; val themeMode = second as DisplayMode; effect.ObserveSystemBars(themeMode, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
            else -> { val themeMode = first as DisplayMode; val content = second as ComposableLambda; AppTheme.ThemedContent(themeMode, content, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1)); }
        }
        return Unit
    }
}
