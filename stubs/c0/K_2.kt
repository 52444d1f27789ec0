// Stand-in for an R8 name of Compose's Path interface.
package c0

interface K_2 : androidx.compose.ui.graphics.Path
