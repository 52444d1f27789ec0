// Stand-ins for invented names of androidx.compose.ui.platform's composition locals.
package platform

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView

object PlatformLocals {
    @JvmField val LOCAL_CONFIGURATION = LocalConfiguration
    @JvmField val LOCAL_CONTEXT = LocalContext
    @JvmField val LOCAL_VIEW = LocalView
}

object UiLocals {
    @JvmField val LOCAL_DENSITY = LocalDensity
    @JvmField val LOCAL_LAYOUT_DIRECTION = LocalLayoutDirection
}
