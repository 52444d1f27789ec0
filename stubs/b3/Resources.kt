// Stand-in for an R8 name (package b3): d_2.H / d_2.I = stringResource(id) / stringResource(id, args);
// d_2.o = value-class equality on Int values (CompositingStrategy ==, for the library copies).
package b3

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic fun H(id: Int, composer: Composer): String = handOn(composer) { stringResource(id) }

    @JvmStatic fun I(id: Int, args: Array<Any>, composer: Composer): String = handOn(composer) { stringResource(id, *args) }

    @JvmStatic fun o(first: Int, second: Int): Boolean = first == second
}
