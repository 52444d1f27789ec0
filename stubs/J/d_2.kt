// Stand-in for an R8 bag of Compose runtime functions. The members of the library copies:
// y = mutableStateOf(value), w = mutableIntStateOf(value).
package J

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

object d_2 {
    @JvmStatic
    fun y(value: Any?): o0_2 = object : o0_2, MutableState<Any?> by mutableStateOf(value) {}

    @JvmStatic
    fun w(value: Int): l0_2 = object : l0_2, MutableIntState by mutableIntStateOf(value) {}
}
