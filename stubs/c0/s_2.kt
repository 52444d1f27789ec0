// Stand-in for an R8 name of Compose's Canvas.
package c0

typealias s_2 = androidx.compose.ui.graphics.Canvas
