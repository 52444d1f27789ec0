// Stand-in for an R8 name of androidx.compose.ui.unit (package O0): b_2 = Density, whose R8 members w and q0
// are Dp.toPx and Float.toDp (dp values travel as plain floats in the compiled code).
package O0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias b_2 = Density

fun Density.w(dp: Float): Float = dp.dp.toPx()
fun Density.w(dp: Int): Float = dp.dp.toPx()
fun Density.q0(px: Float): Float = px.toDp().value
