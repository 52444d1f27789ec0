// Stand-in for an R8 lambda class of foundation's LazySaveableStateHolderProvider: creates the holder.
package holders

import androidx.compose.foundation.lazy.layout.LazySaveableHolders
import androidx.compose.runtime.saveable.SaveableStateRegistry

class CreateHolderLambda(private val registry: SaveableStateRegistry?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = LazySaveableHolders.create(registry, null)
}
