// Stand-ins for R8 names of androidx.compose.ui (package B0): k_2.a = Modifier.semantics; t_2.k = an outlined
// `startReplaceGroup(key); stringResource(id); endReplaceGroup()`.
package B0

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object k_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

object t_2 {
    @JvmStatic fun k(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = handOn(composer2) { stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
}
