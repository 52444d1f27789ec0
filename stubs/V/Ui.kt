// Stand-ins for R8 names of androidx.compose.ui (package V): l_2 = Modifier (its R8 member c = then),
// i_2.a = the empty Modifier, m_2.d = Composer.materialize, a_2 = Alignment constants.
package V

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias l_2 = Modifier

fun Modifier.c(other: Modifier): Modifier = then(other)

object i_2 {
    @JvmField val a: Modifier = Modifier
}

object m_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object a_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Horizontal = Alignment.Start
}
