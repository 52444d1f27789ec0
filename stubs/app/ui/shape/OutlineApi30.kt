// Stand-in for Compose's OutlineVerificationHelper (API 30+): setPath = Outline.setPath on the
// path's android.graphics.Path.
package app.ui.shape

import android.graphics.Outline
import androidx.compose.ui.graphics.AndroidPath

class OutlineApi30 private constructor() {
    fun setPath(outline: Outline, path: AndroidPath) {
        outline.setPath(path.internalPath)
    }

    companion object {
        val instance = OutlineApi30()
    }
}
