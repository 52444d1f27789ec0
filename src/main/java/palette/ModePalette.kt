/*
 * Maps a mode's colour scheme to the matching breathing colour in the extended colours from
 * LocalExtendedColors. The result therefore follows whichever theme provides those colours at the
 * call site.
 */
package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalExtendedColors
import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.BreathingMode

/** The mode's breathing colour in the current theme. */
@Composable
fun rememberModePalette(mode: BreathingMode): Color {
    val colors = LocalExtendedColors.current
    // The when is an expression with no else, so a new BreathingColorScheme entry won't compile
    // until it gets a branch here.
    return when (mode.colorScheme) {
        BreathingColorScheme.RELAX -> colors.relaxBreathingColor
        BreathingColorScheme.FOCUS -> colors.focusBreathingColor
        BreathingColorScheme.ENERGIZE -> colors.energizeBreathingColor
        BreathingColorScheme.SLEEP -> colors.sleepBreathingColor
        BreathingColorScheme.CUSTOM -> colors.customBreathingColor
    }
}
