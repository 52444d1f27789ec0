// Invented members of the project's ComposeHelpers that are library calls: collectAsState and
// Updater.set, as the main screen's decompiled bodies call them with the Composer they were handed.
package app.breath.compose

import adapters.handOn
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

fun ComposeHelpers.Companion.observe(flow: StateFlow<*>, composer: Composer): State<*> = handOn(composer) { flow.collectAsState() }

@Suppress("UNCHECKED_CAST")
fun ComposeHelpers.Companion.applyUpdate(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) =
    Updater<Any>(composer).set(value, setter as Any.(Any?) -> Unit)
