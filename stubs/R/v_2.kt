// Stand-in for an R8 name of androidx.compose.runtime.internal (package R): v_2.b(key, body, composer) makes the
// compiled content body a real ComposableLambda (rememberComposableLambda's explicit-composer form).
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object v_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
