// Stand-ins for R8 names of androidx.compose.ui.platform (package v0): b0_2 = LocalConfiguration (a) and
// LocalContext (b), s0_2.f = LocalDensity.
package v0

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

object b0_2 {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
}

object s0_2 {
    @JvmField val f = LocalDensity
}
