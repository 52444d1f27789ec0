// Stand-in for an invented name of androidx.compose.ui.layout: Layouts.layout = MultiMeasureLayout
// (modifier, content, measurePolicy) with the compiled tail.
package layout

import adapters.content
import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Layouts {
    @Suppress("DEPRECATION")
    @JvmStatic fun layout(modifier: Modifier, body: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
        handOn(composer) { androidx.compose.ui.layout.MultiMeasureLayout(modifier, { content(body, currentComposer) }, measurePolicy) }
}
