// Stand-in for an invented name of Compose's Rect.
package geometry

typealias Box = androidx.compose.ui.geometry.Rect
