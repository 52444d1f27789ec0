// Stand-in for an R8 name of androidx.compose.ui.text.font (package H0): k_2 = FontWeight's constants (e = W500).
package H0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val e: FontWeight = FontWeight.W500
}
