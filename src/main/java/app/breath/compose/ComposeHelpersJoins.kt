package app.breath.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

// The name the main screen's compiled bodies give a runtime static, as a member of ComposeHelpers: it is
// J.d_2.o (collectAsState).

fun ComposeHelpers.Companion.observe(flow: StateFlow<*>, composer: Composer): State<*> = J.d_2.o(flow, composer)
