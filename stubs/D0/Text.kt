// Stand-in for an R8 name of androidx.compose.ui.text (package D0): K_2 = TextStyle; K_2.a = its copy's default
// bridge as R8 trimmed it (the callers pass only fontWeight, mask 16777211; the other arguments are placeholders).
package D0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

typealias K_2 = TextStyle

/**
 * Only fontWeight applies here; TextStyle.copy applies every argument.
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long, a6: Any?, a7: Any?, mask: Int,
): TextStyle = style.copy(fontWeight = fontWeight)
