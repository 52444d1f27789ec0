// Stand-in for an invented name of Compose's Size, and its Size(width, height) factory.
package geometry

typealias Size = androidx.compose.ui.geometry.Size

fun Size(width: Float, height: Float): Size = androidx.compose.ui.geometry.Size(width, height)
