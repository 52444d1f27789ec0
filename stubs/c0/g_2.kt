// Stand-in for an R8 name of Compose's ImageBitmap.
package c0

interface g_2 : androidx.compose.ui.graphics.ImageBitmap
