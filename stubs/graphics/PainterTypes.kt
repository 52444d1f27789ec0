// Stand-ins for invented names of Compose graphics types used by the Painter copies.
package graphics

typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter

typealias FilterQuality = androidx.compose.ui.graphics.FilterQuality

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
