/*
 * Draws a filled sine wave inside a circle, taking its horizontal phase from owner.animator, which
 * BreathingLoop advances by 600 each second while playing. A faint disc of the same color sits
 * behind the wave. All drawing goes through the native canvas under a circular clip that is
 * removed at the end.
 */
package breathing

import app.breathing.BreathingState
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

// Draw a wave filling a circle up to the given level
fun DrawScope.WaveDrawer(
    owner: BreathingOwner,
    fillLevel: Float,
    waveColor: Color,
    breathingState: BreathingState
) {
    // One sine period equals the canvas width, so the wave shape repeats each time phase grows by
    // width.
    val phase = owner.animator.floatValue
    val width = size.width
    val height = size.height
    // Base line of the wave, measured from the top
    val waveBase = (1 - fillLevel) * height
    val centerX = width / 2
    val centerY = height / 2
    // The clip circle uses the shorter side, so on a non-square canvas the wave is hidden outside
    // it.
    val radius = min(width, height) / 2

    // The amplitude is in pixels and is largest when STOPPED.
    val amplitude = when (breathingState) {
        BreathingState.INHALE, BreathingState.EXHALE -> 20f
        BreathingState.HOLD_IN, BreathingState.HOLD_OUT -> 10f
        BreathingState.STOPPED -> 30f
    }

    // This save and the matching restore bracket the clip, so it does not carry over to later
    // drawing in the same DrawScope.
    drawContext.canvas.nativeCanvas.save()

    // Keep everything inside the circle
    drawContext.canvas.nativeCanvas.clipPath(
        Path().apply { addCircle(centerX, centerY, radius, Path.Direction.CW) }
    )

    // Faint background disc
    drawContext.canvas.nativeCanvas.drawCircle(
        centerX, centerY, radius,
        Paint().apply {
            color = waveColor.copy(alpha = 0.2f).toArgb()
            style = Paint.Style.FILL
        }
    )

    // The owner's Path is reused and reset on every call.
    val path = owner.wavePath
    path.reset()
    path.moveTo(0f, height)
    var x = 0f
    while (x <= width) {
        path.lineTo(x, sin((x + phase) * (2 * PI / width).toFloat()) * amplitude + waveBase)
        x += 1f
    }
    path.lineTo(width, height)
    path.lineTo(0f, height)
    // Closing along the bottom edge makes the area below the curve the filled region.
    path.close()

    drawContext.canvas.nativeCanvas.drawPath(
        path,
        Paint().apply {
            color = waveColor.toArgb()
            style = Paint.Style.FILL
        }
    )

    drawContext.canvas.nativeCanvas.restore()
}
