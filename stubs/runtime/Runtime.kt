// Stand-ins for invented names of androidx.compose.runtime: Effects, RuntimeHelpers / ComposeRuntime (the statics the
// compiled bodies call: Updater.set, and what J.d_2 and J.M_2 serve under R8 names), RuntimeMarker.NEVER_EQUAL =
// neverEqualPolicy, MutableLongValue = mutableLongStateOf, and ScopeUpdateScope.block = updateScope.
package runtime

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.neverEqualPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

typealias MutableLongValue = MutableLongState

/** The restart block of a recompose scope (written as `endRestartGroup()?.block = restartLambda`). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

fun MutableLongValue(value: Long): MutableLongState = mutableLongStateOf(value)

object Effects {
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: suspend (CoroutineScope) -> Unit) =
        handOn(composer) { LaunchedEffect(key) { block(this) } }

    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = J.M_2.a(key, effect, composer)
}

object RuntimeHelpers {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object ComposeRuntime {
    @JvmStatic fun <T, V> setNodeValue(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** collectAsState; the state it returns is the mutable state that produceState keeps. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState<Any?> = J.d_2.o(flow, composer) as MutableState<Any?>

    @JvmStatic fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        handOn(composer) { CompositionLocalProvider(value) { adapters.content(content, currentComposer) } }

    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** An outlined no-op before a state is made. */
    @JvmStatic fun prepareState() {}
}

object RuntimeMarker {
    @JvmField val NEVER_EQUAL: SnapshotMutationPolicy<Unit> = neverEqualPolicy()
}

object RuntimeDefaults {
    /** Read by a compiled body and discarded. */
    @JvmField val sharedLazy: Any? = null
}
