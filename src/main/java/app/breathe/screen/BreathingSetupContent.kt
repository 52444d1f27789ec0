/*
 * Draws the body of a setup screen in one of two layouts, emitting layout nodes directly through
 * the Composer. Kind 0 builds a row that holds a column with the selected set's title and
 * description, followed by a chevron icon. Other kinds build the tour: three cards in a horizontal
 * pager, a row of step dots, and a button whose label and action both depend on pager.j() compared
 * with the last card index. Nodes, group keys and remembered slots are emitted in a fixed order,
 * so reordering calls changes which stored value each read gets back.
 */
package app.breathe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.breath.layout.BoxLayout
import node.NodeSetters
import runtime.ComposeRuntime
import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.MutableState
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.ExtendedColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import G.*
import J.*
import O0.*
import app.theme.accent
import iam.rebirth.breathe.R
import v.j
import G.F1_2
import G.M0_2
import G.M1_2
import G.N1_2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import app.theme.LocalExtendedColors
import app.breathe.theme.SystemBars
import app.breathe.tour.TourCard
import app.breathe.tour.TourPage

import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.CustomBreathingSet

import kotlin.coroutines.EmptyCoroutineContext

import t.d0_2

/**
 * Draws one of two bodies, chosen by contentKind. 0 shows the selected set's title, its
 * description and an icon. Any other value shows the tour pager. The fields change type by kind:
 * in the tour branch selectedMode.value must be a DisplayMode, selectedIndex a BreathingViewModel and
 * customSetState a FinishCallback. A mismatch throws ClassCastException.
 */
class BreathingSetupContent(
    val selectedMode: MutableState<Any?>,
    val selectedIndex: Any,
    val customSetState: Any,
    val contentKind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each rememberedValue() call returns the slot at the composer's current position. Adding or
     * removing a remember step therefore shifts what every later read in the same group sees.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val customSet = customSetState
        val startAlignment = Alignment.Start
        val mode = selectedMode
        val index = selectedIndex
        when (contentKind) {
            0 -> {
            // The body is skipped only when the masked flag bits equal exactly 2 and composer.skipping
            // is true. Any other flag value draws everything.
            if ((flags and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Every startReusableNode() below is closed later by endNode(), in reverse order.
                // Here the row opens first and the column second, so the first endNode() closes the
                // column.
                val rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.c, 20.0f, 0.0f, 2)
                val rowPolicy = t.Q_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                // While inserting, a new node is created from NodeSetters.CONSTRUCTOR. On
                // recomposition the existing node at this position is reused instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.setNodeValue(composer, rowPolicy, setPolicy)
                val setLocals = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.setNodeValue(composer, rowLocals, setLocals)
                val setHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is stored in a slot and applied to the node only when the node is
                // new or the hash differs from the stored one. This avoids setting it again on
                // every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.setNodeValue(composer, rowMaterialized, setModifier)
                // The column repeats the row's setup with its own modifier, policy, hash and
                // locals. It reuses the same node factory and setter references.
                val columnModifier = t.T_2.a()
                val columnPolicy = t.t_2.a(Arrangement.Top, startAlignment, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, columnPolicy, setPolicy)
                ComposeRuntime.setNodeValue(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, columnMaterialized, setModifier)
                // Here mode.value must hold a BreathingMode, and the selected index must fall
                // within sets. With four sets, an index of 4 throws IndexOutOfBoundsException.
                val sets = (mode.value as BreathingMode).sets
                val selectedIndexState = index as MutableState<Any?>
                // The set's name field is passed as a string resource id, not shown as text.
                val title = ComposeHelpers.stringResource(sets[(selectedIndexState.value as Number).toInt()].name, composer)
                val typography = N1_2.a
                val titleStyle = (composer.consume(typography) as M1_2).j
                val colorScheme = G.p.a
                // Title and description read different members of the same consumed typography and
                // color scheme: j and o for the title, l and f for the description.
                F1_2.b(
                    title, null,
                    (composer.consume(colorScheme) as G.m_2).o, 0L, null,
                    null, null, 0L, null,
                    null, 0L, 0, false, 0,
                    0, null, titleStyle,
                    composer, 0, 0, 65530
                )
                // Each startReplaceGroup(key) in this file is closed by endReplaceGroup() before the next
                // sibling starts. The pairs must stay balanced.
                composer.startReplaceGroup(608152196)
                // A CUSTOM scheme shows the custom set's four timings joined by dashes, so inhale
                // 4, holdIn 7, exhale 8 and holdOut 0 gives 4-7-8-0. Any other scheme shows the
                // selected set's description resource. In the CUSTOM case customSet must be a
                // MutableState holding a CustomBreathingSet.
                val description = if ((mode.value as BreathingMode).colorScheme == BreathingColorScheme.CUSTOM) {
                    val value = (customSet as MutableState<Any?>).value as CustomBreathingSet
                    "${value.inhale}-${value.holdIn}-${value.exhale}-${value.holdOut}"
                } else {
                    ComposeHelpers.stringResource((mode.value as BreathingMode).sets[(selectedIndexState.value as Number).toInt()].description, composer)
                }
                // Only the non-CUSTOM branch makes a stringResource call. Ending the group here
                // keeps that difference from shifting the slots of the text and icon that follow.
                composer.endReplaceGroup()
                val bodyStyle = (composer.consume(typography) as M1_2).l
                F1_2.b(
                    description, null,
                    (composer.consume(colorScheme) as G.m_2).f, 0L, null,
                    null, null, 0L, null,
                    null, 0L, 0, false, 0,
                    0, null, bodyStyle, composer,
                    0, 0, 65530
                )
                // Once the column is closed, the chevron icon below becomes the row's second
                // child, and the row's SpaceBetween arrangement places it opposite the column.
                composer.endNode()
                G.A_2.a(
                    c2.g_2.N(R.drawable.ic_chevron, composer),
                    null, null,
                    c0.v_2.b((composer.consume(colorScheme) as G.m_2).f, 0.6f), composer,
                    56, 4
                )
                // Closes the row, which is the first node this branch opened.
                composer.endNode()
            }
            }
            else -> {
            // The tour branch uses the same skip test as kind 0, so the same flags skip either
            // layout.
            if ((flags and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SystemBars.ForScreen(
                    mode.value as DisplayMode,
                    true,
                    composer,
                    432,
                    0
                )
                // Nine string lookups build the three cards. list.size then drives the pager
                // description, the step text, the dot loop and the last-card threshold, so adding
                // a card needs no other change here.
                val list = listOf(
                    TourCard(ComposeHelpers.stringResource(R.string.tour_card_1_title, composer), ComposeHelpers.stringResource(R.string.tour_card_1_subtitle, composer), ComposeHelpers.stringResource(R.string.tour_card_1_text, composer)),
                    TourCard(ComposeHelpers.stringResource(R.string.tour_card_2_title, composer), ComposeHelpers.stringResource(R.string.tour_card_2_subtitle, composer), ComposeHelpers.stringResource(R.string.tour_card_2_text, composer)),
                    TourCard(ComposeHelpers.stringResource(R.string.tour_card_3_title, composer), ComposeHelpers.stringResource(R.string.tour_card_3_subtitle, composer), ComposeHelpers.stringResource(R.string.tour_card_3_text, composer))
                )
                val pagerState = v.T_2.b(0, PageCountLambda(1, list), composer, 3)
                var scopeHolder = composer.rememberedValue()
                val empty = Composer.Empty
                // The coroutine scope is created only on first composition, while the slot is
                // still Composer.Empty, and is kept in a J.y_2 holder. Later compositions read
                // field a of that same holder, so every page move launched from the button uses
                // one scope.
                if (scopeHolder == empty) {
                    val scope = J.M_2.f(EmptyCoroutineContext, composer)
                    val holder = J.y_2(scope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as J.y_2).a
                val configuration = composer.consume(v0.b0_2.a) as Configuration
                val density = composer.consume(v0.s0_2.f) as O0.b_2
                // The screen width goes through density.w, is scaled by 0.618 and is clamped
                // between density.w(48.0f) and density.w(600.0f) before density.q0 converts it. A
                // scaled width inside those bounds passes unchanged, and one outside snaps to the
                // nearer bound.
                val pageWidth = density.q0((density.w(configuration.screenWidthDp) * 0.618f).coerceIn(density.w(48.0f), density.w(600.0f)))
                val screenHeight = configuration.screenHeightDp.toFloat()
                composer.startReplaceGroup(-474406594)
                if (screenHeight.compareTo(720.0f) >= 0) {
                    screenHeight.compareTo(900.0f)
                }
                composer.endReplaceGroup()
                val contextLocal = v0.b0_2.b
                val context = composer.consume(contextLocal)
                // activity is null whenever the context is not an Activity, and CallbackLambda
                // receives that null.
                val activity = if (context is Activity) context else null
                // Resources come from a second read of the same context local, which must be a
                // Context or the cast throws.
                val resources = (composer.consume(contextLocal) as Context).resources
                composer.startReplaceGroup(-1376134805)
                var cachedText = composer.rememberedValue()
                // The window description is read from resources only while the slot is
                // Composer.Empty. Later compositions reuse the cached string without asking
                // resources again.
                if (cachedText == empty) {
                    cachedText = resources.getString(R.string.tour_window_description)
                    composer.updateRememberedValue(cachedText)
                }
                val text = cachedText as String
                composer.endReplaceGroup()
                val unit = Unit
                J.M_2.a(unit, CallbackLambda(activity, text, 2), composer)
                J.M_2.a(unit, ViewModelActionHandler(index as BreathingViewModel, 12), composer)
                val modifier = Modifier
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                // The box uses the modifier held in fillMaxSize and a TopStart policy. It is the
                // outermost node, so it is the last one the final three endNode() calls close.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(fillMaxSize)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.setNodeValue(composer, boxPolicy, setPolicy)
                val setLocals = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.setNodeValue(composer, boxLocals, setLocals)
                val setHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, setHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.setNodeValue(composer, boxMaterialized, setModifier)
                // The main column places its two children, the pager and the bottom column, with
                // SpaceBetween.
                val columnPolicy = t.t_2.a(Arrangement.SpaceBetween, startAlignment, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, columnPolicy, setPolicy)
                ComposeRuntime.setNodeValue(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, columnMaterialized, setModifier)
                // With three cards, the description is formatted with the single argument 3.
                val pagerDescription = ComposeHelpers.stringResourceFormatted(R.string.tour_pager_description, arrayOf<Any>(list.size), composer)
                val weightedModifier = androidx.compose.foundation.layout.c_2.b(t.w_2.a(modifier), 1.0f)
                composer.startReplaceGroup(371421669)
                val pagerDescriptionChanged = composer.changed(pagerDescription)
                var pagerSemantics = composer.rememberedValue()
                // The semantics lambda is rebuilt only when the formatted text changes, so the
                // same instance reaches B0.k_2.a across recompositions with unchanged text. The
                // step and button blocks below follow the same pattern.
                if (pagerDescriptionChanged || pagerSemantics == empty) {
                    pagerSemantics = SemanticsDescriptionLambda(pagerDescription, 9)
                    composer.updateRememberedValue(pagerSemantics)
                }
                val function = pagerSemantics as Function1<*, *>
                composer.endReplaceGroup()
                val pagerModifier = B0.k_2.a(weightedModifier, false, function)
                val pageKey = EffectLambda(list, 2)
                // Each page is composed by TourPage with the full card list, the computed
                // pageWidth and the pager state.
                val pageContent = composableLambda(composer, -1386063915, true, TourPage(list, pageWidth, pagerState))
                // pager is the same object as pagerState, typed as v.M_2 so that its j() can be
                // called below.
                val pager: v.M_2 = pagerState
                AppComposables.horizontalPager(pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, pageKey, null, null, pageContent, composer, 0, 3072, 7164)
                val bottomModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val insetsCache = t.a0_2.v
                val bottomPadded = androidx.compose.foundation.layout.a_2.h(d0_2.a(bottomModifier, t.c_2.e(composer).e), 0.0f, 0.0f, 0.0f, 16.0f, 7)
                val bottomPolicy = t.t_2.a(Arrangement.Top, startAlignment, composer, 0)
                val bottomHash = composer.compoundKeyHash
                val bottomLocals = composer.currentCompositionLocalMap
                val bottomMaterialized = composer.materialize(bottomPadded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, bottomPolicy, setPolicy)
                ComposeRuntime.setNodeValue(composer, bottomLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != bottomHash) {
                    composer.updateRememberedValue(bottomHash)
                    composer.apply(bottomHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, bottomMaterialized, setModifier)
                // The step text takes pager.j() + 1 and list.size. With three cards, a j() of 0
                // formats with 1 and 3.
                val stepText = ComposeHelpers.stringResourceFormatted(R.string.tour_step, arrayOf<Any>(pager.j() + 1, list.size), composer)
                val spacing = 24.0f
                val indicatorModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7)
                composer.startReplaceGroup(1758946032)
                val stepTextChanged = composer.changed(stepText)
                var stepSemantics = composer.rememberedValue()
                if (stepTextChanged || stepSemantics == empty) {
                    stepSemantics = SemanticsDescriptionLambda(stepText, 10)
                    composer.updateRememberedValue(stepSemantics)
                }
                val stepFunction = stepSemantics as Function1<*, *>
                composer.endReplaceGroup()
                val indicatorRowModifier = B0.k_2.a(indicatorModifier, false, stepFunction)
                val indicatorPolicy = t.Q_2.a(Arrangement.Center, Alignment.Top, composer, 6)
                val indicatorHash = composer.compoundKeyHash
                val indicatorLocals = composer.currentCompositionLocalMap
                val indicatorMaterialized = composer.materialize(indicatorRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, indicatorPolicy, setPolicy)
                ComposeRuntime.setNodeValue(composer, indicatorLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != indicatorHash) {
                    composer.updateRememberedValue(indicatorHash)
                    composer.apply(indicatorHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, indicatorMaterialized, setModifier)
                composer.startReplaceGroup(-1538845754)
                // The loop draws one dot per card. Only the dot whose index equals pager.j() gets
                // color f, and the rest get color r. Each branch reads its color inside its own
                // replace group with a distinct key, so a dot switching state does not misalign
                // the slots.
                for (i in 0..<list.size) {
                    val dotColor = if (pager.j() == i) {
                        composer.startReplaceGroup(-1867725725)
                        val activeColor = (composer.consume(G.p.a) as G.m_2).f
                        composer.endReplaceGroup()
                        activeColor
                    } else {
                        composer.startReplaceGroup(-1867592549)
                        val inactiveColor = (composer.consume(G.p.a) as G.m_2).r
                        composer.endReplaceGroup()
                        inactiveColor
                    }
                    t.n_2.a(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.a_2.d(modifier, 2.0f),
                                8.0f
                            ),
                            dotColor, y.f_2.a
                        ), composer, 0
                    )
                }
                composer.endReplaceGroup()
                // This closes the indicator row. The three endNode() calls at the end close the
                // bottom column, the main column and the box, in that order.
                composer.endNode()
                // The label and the action share one threshold. With three cards, a j() of 0 or 1
                // shows tour_next and 2 shows tour_finish, matching when SheetDismissAction kind 1
                // launches a page move or calls the finish callback.
                val buttonText = if (pager.j() < list.size - 1) {
                    B0.t_2.k(composer, -1306183376, R.string.tour_next, composer, false)
                } else {
                    B0.t_2.k(composer, -1306095832, R.string.tour_finish, composer, false)
                }
                // The action is built fresh on each composition, not remembered. customSet must be
                // a FinishCallback here, and it runs when the last card is reached.
                val dismissAction = SheetDismissAction(
                    1, pager, list, coroutineScope,
                    customSet as FinishCallback
                )
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                        spacing, 0.0f, 2
                    ), 60.0f
                )
                composer.startReplaceGroup(1759008141)
                // The lambda is rebuilt only when the label text changes, for example when it
                // switches from tour_next to tour_finish.
                val buttonTextChanged = composer.changed(buttonText)
                var buttonSemantics = composer.rememberedValue()
                if (buttonTextChanged || buttonSemantics == empty) {
                    buttonSemantics = SemanticsDescriptionLambda(buttonText, 11)
                    composer.updateRememberedValue(buttonSemantics)
                }
                val buttonFunction = buttonSemantics as Function1<*, *>
                composer.endReplaceGroup()
                val buttonSemanticsModifier = B0.k_2.a(buttonModifier, false, buttonFunction)
                val shape = y.f_2.a(30)
                val contentPadding = G.c_2.a
                M0_2.a(dismissAction, buttonSemanticsModifier, false, shape, G.c_2.a((composer.consume(LocalExtendedColors) as ExtendedColorScheme).accent, (composer.consume(G.p.a) as G.m_2).j, composer, 12), null, null, null, composableLambda(composer, -666471535, true, ButtonLabelLambda(list, pager, 1)), composer, 805306368, 484)
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            }
        }
    }
}
