// Stand-in for an R8 name of Compose's MutableState (the Java copy i0.K_2 holds it by this name).
package J

import androidx.compose.runtime.MutableState

interface o0_2 : MutableState<Any?>
