// Stand-ins for R8 names of androidx.compose.runtime (package J): d_2 = runtime statics (collectAsState,
// mutableStateOf, mutableIntStateOf), M_2 = effects (DisposableEffect, the composition coroutine scope), y_2 = the
// remembered holder of that scope. All hand on to the real runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package J

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow

object d_2 {
    @JvmStatic fun <T> o(flow: StateFlow<T>, composer: Composer): State<T> = handOn(composer) { flow.collectAsState() }

    /** mutableStateOf(value) and mutableIntStateOf(value), as the library copy i0.K_2 holds them (o0_2, l0_2). */
    @JvmStatic fun y(value: Any?): o0_2 = object : o0_2, MutableState<Any?> by androidx.compose.runtime.mutableStateOf(value) {}

    @JvmStatic fun w(value: Int): l0_2 = object : l0_2, androidx.compose.runtime.MutableIntState by androidx.compose.runtime.mutableIntStateOf(value) {}
}

object M_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(key: Any?, effect: Function1<*, *>, composer: Composer) = handOn(composer) {
        DisposableEffect(key) { (effect as (Any?) -> Any?)(this) as DisposableEffectResult }
    }

    @JvmStatic fun f(context: CoroutineContext, composer: Composer): CoroutineScope = createCompositionCoroutineScope(context, composer)
}

/** Remembered holder of a composition's coroutine scope: cancels it when it leaves the composition. */
class y_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = a.cancel()
    override fun onAbandoned() = a.cancel()
}
