/*
 * Composes either the main screen content or a sleep-timer duration sheet, chosen by which
 * secondary constructor built the lambda. The private constructor stores untyped fields whose
 * meaning depends on mode. Mode 0 treats selectedState, messageState and extraState as
 * MutableStates, while mode 1 treats them as a DisplayMode, a SleepTimerOption and a
 * ViewModelActionHandler. Mode 0 emits a centred box holding three animated sections, switched by
 * the breathing phase in timerState and the DisplayContent in selectedState. Mode 1 styles the
 * system bars and then shows a duration picker whose selection callback is remembered per handler.
 */
package app.breathe.screen

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.NodeSetters
import runtime.ComposeRuntime
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.breathing.viewmodel.DisplayContent
import app.breath.animspec.AnimationSpecs
import app.breath.animspec.Easings
import app.breath.anim.Transitions
import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.breath.layout.BoxLayout
import app.breathe.sheet.SheetEditors
import app.breathing.BreathingState
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import iam.rebirth.breathe.R

/**
 * Only the two secondary constructors can call this, and each one fixes mode together with the
 * field types that invoke casts back to.
 */
class MainContentLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val timerState: MutableState<Any?>,
    @JvmField val viewModel: BreathingViewModel,
    @JvmField val selectedState: Any?,
    @JvmField val messageState: Any?,
    @JvmField val extraState: Any?,
) : (Any, Composer, Int) -> Unit {

    constructor(
        timerState: MutableState<Any?>,
        viewModel: BreathingViewModel,
        selectedState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(0, timerState, viewModel, selectedState, messageState, extraState)

    /**
     * The arguments are stored in a different order than they are passed: theme goes to
     * selectedState, option to messageState and handler to extraState.
     */
    constructor(
        theme: DisplayMode,
        option: SleepTimerOption,
        handler: ViewModelActionHandler,
        viewModel: BreathingViewModel,
        timerState: MutableState<Any?>,
    ) : this(1, timerState, viewModel, theme, option, handler)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val modifier = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                // Children of the box are centred.
                val measurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = NodeSetters.CONSTRUCTOR
                // Emit the box node and apply its updaters
                composer.startReusableNode()
                // A new node is created only while inserting. On recomposition the existing node
                // is reused and only its setters run.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeRuntime.setNodeValue(composer, locals, NodeSetters.SET_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is applied only when inserting or when it differs from the
                // remembered value. For example, a remembered 42 and a current 42 skip the apply
                // entirely.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                val phase: State<*> = timerState
                // The phase is read through a State during composition, so a change in timerState
                // recomposes this lambda.
                val phaseValue = phase.value as BreathingState
                val stopped = BreathingState.STOPPED
                val isStopped = phaseValue == stopped
                val easing = Easings.standard
                // The first section's condition is true only when the phase is STOPPED. It uses
                // 500 tweens for both enter and exit, and its content is SheetContentLambda in
                // mode 0.
                androidx.compose.animation.a_2.b(
                    isStopped, null,
                    Transitions.enter(AnimationSpecs.tween(500, 2, easing), 2),
                    Transitions.exit(AnimationSpecs.tween(500, 2, easing), 2), null,
                    composableLambda(composer, 1354548068, true, SheetContentLambda(viewModel, 0)), composer,
                    196608, 18
                )
                val phaseValue2 = phase.value as BreathingState
                val display: State<*> = selectedState as MutableState<Any?>
                // The second section needs a phase other than STOPPED and display content MESSAGE.
                // Its exit tween is 100 against a 500 enter, and its content reads messageState
                // through StateContentLambda in mode 1.
                androidx.compose.animation.a_2.b(
                    phaseValue2 != stopped && (display.value as DisplayContent) == DisplayContent.MESSAGE, null,
                    Transitions.enter(AnimationSpecs.tween(500, 2, easing), 2),
                    Transitions.exit(AnimationSpecs.tween(100, 2, easing), 2), null,
                    composableLambda(composer, 2075249421, true, StateContentLambda(messageState as MutableState<Any?>, 1)),
                    composer, 196608, 18
                )
                // This section needs TIMER where the one above needs MESSAGE, and the first needs
                // STOPPED, so at most one of the three conditions is true at a time. Its content
                // is ViewModelStateLambda in mode 2 with extraState.
                androidx.compose.animation.a_2.b(
                    (phase.value as BreathingState) != stopped && (display.value as DisplayContent) == DisplayContent.TIMER,
                    null,
                    Transitions.enter(AnimationSpecs.tween(500, 2, easing), 2),
                    Transitions.exit(AnimationSpecs.tween(100, 2, easing), 2), null,
                    composableLambda(
                        composer, -2086130964, true, ViewModelStateLambda(viewModel, extraState as MutableState<Any?>, 2)
                    ),
                    composer, 196608, 18
                )
                // This closes the box node opened by startReusableNode. All three sections above
                // are composed inside it.
                composer.endNode()
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In mode 1 the theme is the fixed DisplayMode captured at construction, not
                    // one observed from a flow as in the sheet lambdas.
                    SystemBarsController.instance.ApplySystemBars(selectedState as DisplayMode, composer, 48)
                    val title = ComposeHelpers.stringResource(R.string.music_duration_title, composer)
                    composer.startReplaceGroup(-1588407462)
                    val handler = extraState as ViewModelActionHandler
                    // The callback is rebuilt only when the handler instance changed since the
                    // last composition or nothing has been remembered yet. Otherwise the same
                    // lambda object is passed to the picker again.
                    val handlerChanged = composer.changed(handler)
                    var remembered = composer.rememberedValue()
                    if (handlerChanged || remembered === Composer.Empty) {
                        // CallbackLambda in mode 6 pairs the handler with timerState.
                        remembered = CallbackLambda(handler, timerState, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = remembered as (SleepTimerOption) -> Unit
                    composer.endReplaceGroup()
                    // The picker gets the option captured at construction as its current value.
                    SheetEditors.durationPicker(
                        title, messageState as SleepTimerOption, onSelect, viewModel, composer, 4096
                    )
                }
            }
        }
    }
}
