// Stand-in for an invented name of Compose's DrawScope.
package drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
