/*
 * Provides the function objects that ComposeHelpers' host and page composables hand to the Compose
 * runtime. The restart blocks re-enter those composables with the arguments they saved. The rest
 * are the pieces of a hand-built ConstraintLayout: a constraints block, a semantics setter, a
 * measure policy and two content blocks. One Measurer is shared by the policy, the semantics and
 * the content, so measuring, tooling lookup and design elements all work on the same instance. The
 * policy and the unscaled content both read remeasure, which ties relayout and recomposition to
 * that state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package pages

import runtime.RuntimeHelpers
import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.breath.compose.ComposeHelpers

// The R8 lambda classes of ComposeHelpers.BreathingViewModelHost and ComposeHelpers.PageContent (a page built
// around an inlined ConstraintLayout). Nothing in the app shows a page, and what a page holds is not known: its
// constraints and its content are left empty; the ConstraintLayout parts hand on to constraintlayout-compose.

/** The page shown by PageContent (not identified; only compared and handed on). */
typealias Page = Any

/** Restart block of ComposeHelpers.BreathingViewModelHost. */
class HostRestartLambda(private val changed: Int, private val kind: Int, private val onFinish: () -> Any?) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets bit 0, Compose's force bit, so the restarted call recomposes instead of
     * skipping. The Int the runtime passes in is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeHelpers.BreathingViewModelHost(onFinish, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
}

/** Restart block of ComposeHelpers.PageContent. */
class PageRestartLambda(private val page: Any, private val pageOffset: Float, private val state: Boolean, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * The saved page, offset and state are passed back unchanged, so a restart recomposes with the
     * arguments of the last call.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeHelpers.PageContent(page, pageOffset, state, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
}

/** The page's constraint set, padded by the top inset (its constraints are not known). */
class InsetConstraintsLambda(private val topInset: Float, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}

/** semantics { designInfoProvider = measurer } of the ConstraintLayout. */
class MeasurerSemanticsLambda(private val measurer: Measurer, private val kind: Int) : (Any?) -> Unit {
    /**
     * The receiver is typed Any?, so the cast throws for anything that is not a
     * SemanticsPropertyReceiver.
     */
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).designInfoProvider = measurer
    }
}

/** The ConstraintLayout's measure policy: measure with the constraint set, then place. */
class PageMeasurePolicy(private val remeasure: State<*>, private val measurer: Measurer, private val constraintSet: ConstraintSet) :
    MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the state inside measure subscribes this pass to it, so a change to remeasure
        // triggers a new measurement even when the constraints are equal.
        remeasure.value
        // performMeasure must run before performLayout, because placement uses the results that
        // measuring leaves in the measurer.
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        // The layout reports exactly the width and height the measurer computed.
        return layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
    }
}

/** The ConstraintLayout's content: the design elements, then the page (not known). */
class PageContentLambda(
    private val remeasure: State<*>, private val measurer: Measurer, private val page: Any, private val height: Float,
    private val state: Boolean, private val pageOffset: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Reading remeasure here too makes this content recompose when the same state changes.
        remeasure.value
        handOn(composer) { measurer.createDesignElements() }
    }
}

/** The same content in the scaled branch. */
class ScaledPageContentLambda(
    private val measurer: Measurer, private val page: Any, private val height: Float, private val state: Boolean,
    private val pageOffset: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Unlike PageContentLambda, it does not read remeasure, so changes to that state don't
     * recompose this block.
     */
    override fun invoke(composer: Composer, ignored: Int) = handOn(composer) { measurer.createDesignElements() }
}
