// Stand-ins for invented names of Compose's Outline and its kinds, and of AndroidPath (PathHolder,
// pathItem = internalPath).
package graphics

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline

typealias OutlineShape = Outline

typealias RectOutline = Outline.Rectangle

typealias RoundRectOutline = Outline.Rounded

typealias PathOutline = Outline.Generic

typealias PathHolder = AndroidPath

val PathHolder.pathItem: android.graphics.Path get() = internalPath
