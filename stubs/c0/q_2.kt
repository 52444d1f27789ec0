// Stand-in for an R8 name of Compose's Brush, and of graphics helpers R8 put in its class:
// h = Path(), u = Color.Black (the default shadow color, packed), o = value-class equality (BlendMode),
// C = Color.toArgb on a packed value.
package c0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

typealias q_2 = Brush

fun Brush.Companion.h(): i_2 = i_2()

fun Brush.Companion.u(): Long = Color.Black.value.toLong()

fun Brush.Companion.o(first: Int, second: Int): Boolean = first == second

fun Brush.Companion.C(color: Long): Int = Color(color.toULong()).toArgb()
