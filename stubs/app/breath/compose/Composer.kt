// Stand-in for invented names of the Compose runtime (androidx.compose.runtime): Composer.Empty and the State
// types the decompiled screens read.
package app.breath.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias ObservableState = State<*>

typealias StateHolder = MutableState<Any?>

object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
