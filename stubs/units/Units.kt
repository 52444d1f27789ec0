// Stand-ins for invented names of androidx.compose.ui.unit: Density's pxToDp = toDp and dpToPx = toPx (dp values as
// floats), ConstraintsUtil.maxWidth / maxHeight of packed Constraints.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp


fun Density.pxToDp(px: Float): Float = px.toDp().value
fun Density.dpToPx(dp: Float): Float = dp.dp.toPx()

object ConstraintsUtil {
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
