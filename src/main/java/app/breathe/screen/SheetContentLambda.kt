/*
 * Composes sheet content for the session screen, with mode choosing between a setup column and a
 * custom-set editor. Mode 0 emits a column node and places the remaining-time display above the
 * session setup controls. Any other mode skips when the composer allows it. Otherwise it styles
 * the system bars from the observed theme and shows the editor for the view model's current custom
 * set.
 */
package app.breathe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.NodeSetters
import runtime.ComposeRuntime
import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.Composer
import app.breath.layout.ColumnLayout
import app.breath.layout.ColumnScopes
import app.breath.layout.SpacedArrangement
import app.breathe.sheet.SheetEditors
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import iam.rebirth.breathe.data.CustomBreathingSet
import app.breath.compose.observe

class SheetContentLambda(
    @JvmField val viewModel: BreathingViewModel,
    @JvmField val mode: Int,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val modifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), 24, 0.0f, 2
                )
                val arrangement = Arrangement.Top
                // Children are spaced by 16 from the top and centred horizontally.
                val measurePolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(16, true, Alignment.Top), Alignment.CenterHorizontally, composer, 54
                )
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // Emit the column node and apply its updaters
                composer.startReusableNode()
                // As with the box in MainContentLambda, a node is created on insert and the
                // existing one is reused otherwise.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeRuntime.setNodeValue(composer, locals, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash setter runs only on insert or when the hash differs from the
                // remembered one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                // The call order sets the on-screen order in the column: remaining time first,
                // then the setup controls.
                AppComposables.remainingTime(viewModel, composer, 8)
                AppComposables.sessionSetup(viewModel, ColumnScopes.instance(), composer, 8)
                composer.endNode()
            }
            else -> {
                // The body is skipped only when the changed mask test passes and the composer can
                // skip.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = ComposeHelpers.observe(viewModel.themeModeFlow, composer)
                    SystemBarsController.instance.ApplySystemBars(theme.value as DisplayMode, composer, 48)
                    // Edits go to action mode 11, which stores and persists the set without the
                    // saveSettings call that mode 9 makes.
                    SheetEditors.customSetEditor(
                        ComposeHelpers.observe(viewModel.customSetFlow, composer).value as CustomBreathingSet,
                        ViewModelActionHandler(viewModel, 11),
                        null,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
