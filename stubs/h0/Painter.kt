// Stand-in for an R8 name (package h0): b_2 = androidx.compose.ui.graphics.painter.Painter.
package h0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
