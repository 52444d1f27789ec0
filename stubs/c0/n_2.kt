// Stand-in for an R8 name of Compose's ColorFilter (boxed, a = the real filter), as the Java copy
// i0.K_2 holds it.
package c0

import androidx.compose.ui.graphics.ColorFilter

class n_2(@JvmField val a: ColorFilter)
