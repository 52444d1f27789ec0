// Stand-in for an R8 name (package c2): g_2.N = painterResource(id).
package c2

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object g_2 {
    @JvmStatic fun N(id: Int, composer: Composer): Painter = handOn(composer) { painterResource(id) }
}
