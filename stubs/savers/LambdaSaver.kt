// Stand-in for an invented name of androidx.compose.runtime.saveable.Saver(save, restore).
package savers

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
fun LambdaSaver(save: SaverScope.(Any) -> Any?, restore: (Any) -> Any?, mask: Int): Saver<Any, Any> = Saver(save, restore)
