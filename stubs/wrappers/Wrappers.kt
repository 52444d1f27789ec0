// Stand-ins for R8 lambda classes of foundation's LazySaveableStateHolderProvider: ContentWrapperLambda = the
// provided content (wraps a SaveableStateHolder, then runs content(holder)).
package wrappers

import adapters.handOn
import androidx.compose.foundation.lazy.layout.LazySaveableHolders
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

class ContentWrapperLambda(private val holder: Any, private val content: (Any?, Composer, Int) -> Unit, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = handOn(composer) {
        LazySaveableHolders.setWrapped(holder, rememberSaveableStateHolder())
        content(holder, currentComposer, 0)
    }
}
