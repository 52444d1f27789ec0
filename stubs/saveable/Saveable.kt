// Stand-ins for invented names of androidx.compose.runtime.saveable: SaveableLocals.LOCAL_REGISTRY = LocalSaveableStateRegistry, SaverDefaults.AUTO_SAVER = autoSaver().
package saveable

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.autoSaver

object SaveableLocals {
    @JvmField val LOCAL_REGISTRY = LocalSaveableStateRegistry
}

object SaverDefaults {
    @JvmField val AUTO_SAVER = autoSaver<Any?>()
}
