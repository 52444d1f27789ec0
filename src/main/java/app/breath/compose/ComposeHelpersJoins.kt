package app.breath.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

// The names the main screen's compiled bodies give two runtime statics, as members of ComposeHelpers: they are
// J.d_2.o (collectAsState) and J.d_2.F (Updater.set).

fun ComposeHelpers.Companion.observe(flow: StateFlow<*>, composer: Composer): State<*> = J.d_2.o(flow, composer)

@Suppress("UNCHECKED_CAST")
fun ComposeHelpers.Companion.applyUpdate(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) =
    J.d_2.F(composer, value, setter as Any?.(Any?) -> Unit)
