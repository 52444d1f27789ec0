/*
 * Lets callers that carry an explicit composer reach ThemedContent. handOn runs the composable
 * block against that composer, and body is rendered inside it through content with the current
 * composer. provide is the same call under another name.
 */
package app.theme

import adapters.content
import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.breathing.viewmodel.DisplayMode

/** The holder through which the decompiled bodies call ThemedContent (with the composer they were handed). */
object AppTheme {
    @JvmStatic fun ThemedContent(themeMode: DisplayMode, body: Any, composer: Composer, changed: Int) =
        handOn(composer) { ThemedContent(themeMode) { content(body, currentComposer) } }

    @JvmStatic fun provide(themeMode: DisplayMode, body: Any, composer: Composer, changed: Int) = ThemedContent(themeMode, body, composer, changed)
}
