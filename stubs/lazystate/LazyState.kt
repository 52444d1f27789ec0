// Stand-ins for R8 lambda classes of foundation's LazySaveableStateHolderProvider: LazySaveableHolder = the
// holder (seen as the SaveableStateRegistry it is), SaveLambdas.SAVE = its saver's save, CanSaveLambda(registry, 1)
// = its saver's restore.
package lazystate

import androidx.compose.foundation.lazy.layout.LazySaveableHolders
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

typealias LazySaveableHolder = SaveableStateRegistry

object SaveLambdas {
    @JvmField val SAVE: SaverScope.(Any) -> Any? = { LazySaveableHolders.performSave(it) }
}

class CanSaveLambda(private val registry: SaveableStateRegistry?, private val kind: Int) : (Any) -> Any? {
    override fun invoke(restored: Any): Any? = LazySaveableHolders.create(registry, restored)
}
