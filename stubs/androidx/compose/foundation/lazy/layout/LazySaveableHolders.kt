// Reaches foundation's LazySaveableStateHolder (private to its file, so only from this package) for the stand-ins
// in lazystate/, holders/ and wrappers/.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

object LazySaveableHolders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun create(parent: SaveableStateRegistry?, restored: Any?): SaveableStateRegistry =
        LazySaveableStateHolder(parent, (restored ?: emptyMap<String, List<Any?>>()) as Map<String, List<Any?>>)

    @JvmStatic fun performSave(holder: Any): Any = (holder as LazySaveableStateHolder).performSave()

    @JvmStatic fun setWrapped(holder: Any, wrapped: SaveableStateHolder) {
        (holder as LazySaveableStateHolder).wrappedHolder = wrapped
    }
}
