// Stand-ins for invented names of androidx.compose.material3: ColorPaletteLocals.current
// = LocalColorScheme (G.p.a), Surfaces.surface = Surface with the compiled tail (R8 kept 5 parameters + content;
// mask 122: only modifier, color and content are passed, the rest take their defaults).
package material

import adapters.content
import adapters.handOn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ColorPaletteLocals {
    @JvmField val current = G.p.a
}

object Surfaces {
    /**
     * Shape, contentColor, tonalElevation and default are ignored, so Surface always uses its own
     * defaults for them.
     */
    @JvmStatic fun surface(
        modifier: Modifier, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float, body: Any,
        composer: Composer, changed: Int, default: Int,
    ) = handOn(composer) { Surface(modifier, color = color) { content(body, currentComposer) } }
}
