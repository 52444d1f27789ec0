// Stand-in for invented names of androidx.compose.foundation.layout: the Box measure policy, spacedBy and the
// ColumnScope instance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breath.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** `Arrangement.spacedBy(space.dp, alignment)`; the space is given in dp. */
fun SpacedArrangement(space: Int, rtlMirror: Boolean, alignment: Alignment.Vertical): Arrangement.Vertical =
    Arrangement.spacedBy(space.dp, alignment)

object ColumnScopes {
    @JvmStatic
    fun instance(): ColumnScope = ColumnScopeInstance
}
