/*
 * Implementers expose state that outlives a single frame: one mutable float and one Path instance.
 */
package breathing

import android.graphics.Path
import androidx.compose.runtime.MutableFloatState

/** What WaveDrawer and BreathingLoop share: the wave's phase in pixels and the path reused per frame. */
interface BreathingOwner {
    val animator: MutableFloatState
    val wavePath: Path
}
