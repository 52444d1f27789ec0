// Stand-ins for invented names of Compose's IntOffset, IntSize (and its IntSize(width, height)
// factory) and LayoutDirection.
package unit

typealias IntOffset = androidx.compose.ui.unit.IntOffset

typealias IntSize = androidx.compose.ui.unit.IntSize

fun IntSize(width: Int, height: Int): IntSize = androidx.compose.ui.unit.IntSize(width, height)

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
