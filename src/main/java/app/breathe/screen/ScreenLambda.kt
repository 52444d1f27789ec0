/*
 * Composable callback that picks one of three screens by kind: 0 draws sessionButton, 1 draws the
 * custom set editor, and any other kind draws the theme selector. The untyped fields primary,
 * callback and selected are cast to the types each branch needs, so whoever creates it must pair
 * kind with matching arguments or a ClassCastException is thrown on invoke.
 */
package app.breathe.screen

import runtime.RuntimeHelpers
import androidx.compose.ui.Modifier
import app.breathe.sheet.SheetEditors
import app.breathing.BreathingState
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.CustomBreathingSet
import androidx.compose.runtime.Composer

class ScreenLambda(
    val primary: Any,
    val callback: Function<*>,
    val selected: Any?,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // In every branch the captured changedFlags get bit 0 set before updateChangedFlags,
            // and the changed argument passed to invoke is never read.
            0 -> AppComposables.sessionButton(
                primary as BreathingState,
                callback as () -> kotlin.Unit,
                selected as BreathingMode,
                composer,
                RuntimeHelpers.updateChangedFlags(changedFlags or 1),
            )

            1 -> {
                val flags = RuntimeHelpers.updateChangedFlags(changedFlags or 1)
                SheetEditors.customSetEditor(
                    primary as CustomBreathingSet,
                    callback as (CustomBreathingSet) -> Unit,
                    selected as Modifier?,
                    composer,
                    flags,
                )
            }

            else -> SheetEditors.themeSelector(
                primary as DisplayMode,
                callback as ViewModelActionHandler,
                selected as BreathingViewModel,
                composer,
                RuntimeHelpers.updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
