// Stand-in for invented names of the Compose runtime (androidx.compose.runtime): the Composer, its members as
// the decompiled screens spell them, and the State types they read.
package app.breath.compose

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias Composer = androidx.compose.runtime.Composer

typealias ObservableState = State<*>

typealias StateHolder = MutableState<Any?>

object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

fun Composer.isSkipping(): Boolean = skipping

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** `end(true)` closes a node, `end(false)` a replace group. */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
