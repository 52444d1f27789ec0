// Stand-in for invented names of androidx.compose.ui.node.ComposeUiNode's node factory and setters
// (typed by their public supertypes, as ComposeUiNode itself is internal API).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.breath.node

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object NodeUpdaters {
    @JvmField
    val nodeFactory: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setCompositionLocals: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals

    @OptIn(ExperimentalComposeUiApi::class)
    @JvmField
    val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier: Function2<*, *, Unit> = ComposeUiNode.SetModifier
}
