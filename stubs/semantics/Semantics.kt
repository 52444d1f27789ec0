// Stand-ins for invented names of androidx.compose.ui.semantics: SemanticsReceiver = SemanticsPropertyReceiver,
// SemanticsProperties.setContentDescription = `contentDescription = ...`, SemanticsModifiers.semantics (B0.k_2.a).
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

typealias SemanticsReceiver = SemanticsPropertyReceiver

object SemanticsProperties {
    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}

object SemanticsModifiers {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        B0.k_2.a(modifier, mergeDescendants, properties)
}
