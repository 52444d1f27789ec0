/*
 * Re-enters ComposeHelpers.ProvideLocalContent with the saved content and the saved flags with bit
 * 0 set, so the restarted call recomposes rather than skipping.
 */
package wrappers

import runtime.RuntimeHelpers
import androidx.compose.runtime.Composer
import app.breath.compose.ComposeHelpers

/** Restart block of ComposeHelpers.ProvideLocalContent. */
class RestartLambda(private val changed: Int, private val kind: Int, private val content: (Any?, Composer, Int) -> Unit) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeHelpers.ProvideLocalContent(content, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
}
