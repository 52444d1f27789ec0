// Stand-in for an R8 name of Compose's MutableIntState: j = intValue (the Java copy i0.K_2 holds it
// by this name).
package J

import androidx.compose.runtime.MutableIntState

interface l0_2 : MutableIntState {
    fun j(): Int = intValue
}
