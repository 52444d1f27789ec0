// Stand-in for Compose's color constants as the layer copies read them, packed: defaultColor is the
// color the layer's default draw block fills with (Color.Transparent).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    val defaultColor: Long = Color.Transparent.value.toLong()
}
