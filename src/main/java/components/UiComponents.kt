/*
 * Bundles small composables that each take the composer as an argument and run their body through
 * handOn against it. The privacy dialog wraps LegalTextContent, currentFlag asks
 * SystemThemeChecker, and the sleep-timer and settings rows are full-width clickable Text lines.
 * The two row helpers differ only in how they get their label and in their typography style.
 */
package components

import adapters.handOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.breath.SystemThemeChecker
import app.breathe.screen.ActivityActionLambda
import app.breathing.SleepTimerOption
import app.legal.LegalTextContent
import iam.rebirth.breathe.R

/** Small composables of the screens, called with the composer a decompiled body was handed. */
object UiComponents {
    /** The privacy dialog: the legal text with its link, "exit" ([onDismiss]) and "agree" ([onAccept]). */
    @JvmStatic fun AcceptDialog(onAccept: ActivityActionLambda, onDismiss: ActivityActionLambda, composer: Composer, changed: Int) =
        handOn(composer) {
            // Read in the caller's composition and captured for LegalTextContent.
            val context = LocalContext.current
            // onDismissRequest does nothing, so back presses and taps outside are ignored, and the
            // dialog stays up for as long as the caller keeps composing it. LegalTextContent
            // receives onDismiss before onAccept.
            Dialog(onDismissRequest = {}) { LegalTextContent(context, onDismiss, onAccept, 1).invoke(currentComposer, 0) }
        }

    /** Whether the system is in dark mode. */
    @JvmStatic fun currentFlag(composer: Composer): Boolean = handOn(composer) { SystemThemeChecker.isSystemDark() }

    /** One row of the sleep-timer picker. */
    @JvmStatic fun durationOption(option: SleepTimerOption, onClick: () -> Unit, composer: Composer, changed: Int) = handOn(composer) {
        // DISABLED and INFINITE get fixed labels. Every other option passes its minutes value as
        // the format argument of timer_minutes.
        val label = when (option) {
            SleepTimerOption.DISABLED -> stringResource(R.string.timer_off)
            SleepTimerOption.INFINITE -> stringResource(R.string.timer_no_limit)
            else -> stringResource(R.string.timer_minutes, option.minutes)
        }
        // clickable comes before padding, so the 16 dp padding lies inside the touch area and the
        // whole row reacts to taps.
        Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), style = MaterialTheme.typography.bodyLarge)
    }

    /** A clickable title row of the settings. */
    @JvmStatic fun titleRow(title: String, onClick: () -> Unit, composer: Composer, changed: Int) = handOn(composer) {
        // Same row shape as durationOption, but with titleMedium instead of bodyLarge.
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), style = MaterialTheme.typography.titleMedium)
    }
}
