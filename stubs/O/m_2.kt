// Stand-in for an R8 name of androidx.core's ComplexColorCompat: m_2(shader, color) holds a gradient
// shader or a plain color; b(resources, id, theme) = ComplexColorCompat.inflate, handed on.
package O

import android.content.res.Resources
import android.graphics.Shader
import androidx.core.content.res.ComplexColorCompat

class m_2(val shader: Shader?, val color: Int) {
    companion object {
        @JvmStatic
        fun b(resources: Resources, id: Int, theme: Resources.Theme?): m_2? =
            ComplexColorCompat.inflate(resources, id, theme)?.let { m_2(it.shader, it.color) }
    }
}
