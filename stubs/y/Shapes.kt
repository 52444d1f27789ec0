// Stand-in for an R8 name of androidx.compose.foundation.shape (package y): f_2.a = CircleShape, f_2.a(percent) =
// RoundedCornerShape(percent).
package y

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object f_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
