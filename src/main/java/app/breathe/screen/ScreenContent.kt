/*
 * Builds the activity's screen as a chain of nested composable lambdas, each variant wrapping the
 * next. Variant 2 is the outermost: it may show the accept dialog, observes the view model's theme
 * mode, starts the screen's effects and wraps variant 1 in the app theme. Variant 1 puts variant 0
 * on a surface with the theme's background colour, and variant 0 lays out a box holding the intro
 * pane and the main pane, with isFirstLaunch choosing which is visible. Any other variant just
 * invokes the ComposableLambda held in payload.
 */
package app.breathe.screen

import app.breath.compose.ComposeHelpers
import app.breath.compose.observe
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.breath.layout.BoxLayout
import runtime.ComposeRuntime
import androidx.compose.material3.ColorScheme
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import runtime.*
import components.UiComponents
import iam.rebirth.breathe.MainActivity
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import material.ColorPaletteLocals
import material.Surfaces
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.Effects
import specs.AnimationSpecs
import app.theme.AppTheme
import transitions.Transitions

class ScreenContent(
    val payload: Any?,
    val variant: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // When the changed bits from p2, masked with 0xb, equal 2 while the composer is
                // skipping, the whole group is skipped instead of rebuilt; every variant repeats
                // this check.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-size box node holding both animated screens
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    // Both panes become children of this one box, aligned to its top-start corner.
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(fillModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // When inserting, a new node is made from NodeSetters.CONSTRUCTOR; on
                    // recomposition the existing node is reused, and then measure policy, local
                    // map, key hash and modifier are written onto it in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.setNodeValue(composer, locals, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    // The key hash is stored and applied only when the node is new or the
                    // remembered hash differs, so an unchanged hash is not rewritten on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, modifier, NodeSetters.SET_MODIFIER)
                    val activity = payload as MainActivity
                    // This pane gets isFirstLaunch as its flag, and the second pane gets its negation,
                    // so the two flags are always opposite.
                    val visible = activity.isFirstLaunch.value
                    val enterSpec = AnimationSpecs.tween(500, 6, null)
                    // The intro pane enters through ConstrainLambda(0) and leaves through
                    // ConstrainLambda(1), both negating their Int, whereas the main pane uses
                    // ConstrainLambda(2) for both and keeps it; a value of 400 thus becomes -400
                    // for the intro pane and stays 400 for the main pane.
                    val enter = Transitions.slideIn(ConstrainLambda(0), enterSpec)
                        .plus(Transitions.fadeIn(AnimationSpecs.tween(500, 6, null), 2))
                    val exitSpec = AnimationSpecs.tween(500, 6, null)
                    androidx.compose.animation.a_2.b(
                        visible, null, enter,
                        Transitions.slideOut(ConstrainLambda(1), exitSpec)
                            .plus(Transitions.fadeOut(AnimationSpecs.tween(500, 6, null), 2)), null,
                        composableLambda(composer, -138181633, true, AnimatedVisibilityContent(activity, 0)),
                        composer, 196608, 18
                    )
                    val hidden = !activity.isFirstLaunch.value
                    val otherEnterSpec = AnimationSpecs.tween(500, 6, null)
                    val otherEnter = Transitions.slideIn(ConstrainLambda(2), otherEnterSpec)
                        .plus(Transitions.fadeIn(AnimationSpecs.tween(500, 6, null), 2))
                    val otherExitSpec = AnimationSpecs.tween(500, 6, null)
                    androidx.compose.animation.a_2.b(
                        hidden, null, otherEnter,
                        Transitions.slideOut(ConstrainLambda(2), otherExitSpec)
                            .plus(Transitions.fadeOut(AnimationSpecs.tween(500, 6, null), 2)), null,
                        composableLambda(composer, -1581062986, true, AnimatedVisibilityContent(activity, 1)),
                        composer, 196608, 18
                    )
                    // endNode closes the box opened by startReusableNode, after both panes have
                    // been emitted as its children.
                    composer.endNode()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface's content is variant 0 of ScreenContent, and its colour is read
                    // through composer.consume from the current ColorScheme, so it follows the
                    // theme set up by variant 2.
                    Surfaces.surface(
                        androidx.compose.foundation.layout.c_2.c, null,
                        (composer.consume(ColorPaletteLocals.current) as ColorScheme).background, 0L, 0.0f,
                        composableLambda(composer, -1407368287, true, ScreenContent(payload as MainActivity, 0)),
                        composer, 12582918, 122
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group brackets the conditional dialog, so showing or hiding it
                    // does not shift the slots of the calls that follow.
                    composer.startReplaceGroup(434731083)
                    val activity = payload as MainActivity
                    if (activity.showDialog.value) {
                        UiComponents.AcceptDialog(
                            ActivityActionLambda(activity, 1),
                            ActivityActionLambda(activity, 2),
                            composer, 0
                        )
                    }
                    composer.endReplaceGroup()
                    // Reading themeState.value below ties recomposition of the themed content to
                    // each new value of themeModeFlow.
                    val themeState = ComposeHelpers.observe(
                        (activity.viewModelLazy.value as BreathingViewModel).themeModeFlow, composer
                    )
                    val flag = UiComponents.currentFlag(composer)
                    // Keyed on flag, so ApplyThemeTask is relaunched whenever the flag value
                    // changes.
                    Effects.launchedEffect(composer, flag, ApplyThemeTask(activity, flag))
                    val unit = Unit
                    // These two effects are keyed on Unit, so each starts once when this group
                    // enters composition rather than on every recomposition.
                    Effects.launchedEffect(composer, unit, ActivityScopeLaunchSuspend(activity))
                    Effects.disposableEffect(unit, EffectLambda(activity, 0), composer)
                    AppTheme.ThemedContent(
                        themeState.value as DisplayMode,
                        composableLambda(composer, 1424085084, true, ScreenContent(activity, 1)),
                        composer, 48
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (payload as ComposableLambda).invoke(composer, 0)
                }
                return Unit
            }
        }
    }
}
