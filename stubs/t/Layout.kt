// Stand-ins for R8 names of androidx.compose.foundation.layout (package t): T_2 = RowScope and w_2 = ColumnScope
// (each hands on to the real scope; a() is the outlined weight(1f)), n_2.a = an empty Box, t_2.a / Q_2.a = the
// Column / Row measure policies, d0_2.a =
// windowInsetsPadding, c_2.e(composer).e = WindowInsets.navigationBars, a0_2.v = WindowInsets' companion.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package t

import adapters.handOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object T_2 : RowScope by RowScopeInstance {
    @JvmStatic fun a(): Modifier = Modifier.weight(1f)
}

object w_2 : ColumnScope by ColumnScopeInstance {
    @JvmStatic fun a(modifier: Modifier): Modifier = modifier.weight(1f)
}

object n_2 {
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = handOn(composer) { Box(modifier) }
}

object t_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        handOn(composer) { columnMeasurePolicy(arrangement, alignment) }
}

object Q_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        handOn(composer) { rowMeasurePolicy(arrangement, alignment) }
}

object d0_2 {
    @JvmStatic fun a(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

class c_2(@JvmField val e: WindowInsets) {
    companion object {
        @JvmStatic fun e(composer: Composer): c_2 = c_2(handOn(composer) { WindowInsets.navigationBars })
    }
}

object a0_2 {
    @JvmField val v = WindowInsets
}
