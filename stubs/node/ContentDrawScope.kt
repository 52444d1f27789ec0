// Stand-in for an invented name of Compose's LayoutNodeDrawScope (internal there): the
// ContentDrawScope a layout node draws with, over its CanvasDrawScope.
package node

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

interface ContentDrawScope : androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    val canvasDrawScope: CanvasDrawScope
}
