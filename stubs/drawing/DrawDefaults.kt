// Stand-in for Compose's default draw density (DefaultDensity = Density(1f)).
package drawing

import androidx.compose.ui.unit.Density

object DrawDefaults {
    val density: Density = Density(1f)
}
