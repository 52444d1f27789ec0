// Stand-in for an R8 name of Compose's AndroidPath: a = the android.graphics.Path it wraps,
// f(fillType) sets the fill type (1 = EvenOdd, else NonZero). Every Path member hands on to the real
// AndroidPath over the same android.graphics.Path.
package c0

import android.graphics.Path
import androidx.compose.ui.graphics.asComposePath

class i_2(@JvmField val a: Path = Path()) : K_2, androidx.compose.ui.graphics.Path by a.asComposePath() {
    fun f(fillType: Int) {
        a.fillType = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }
}
