/*
 * Wraps a stored target in a no-argument function whose branch is chosen by kind: 0 returns a
 * State's numeric value as a Float, 1 calls a stored function and returns Unit, and any other kind
 * stops background music.
 */
package app.breathe.screen

import androidx.compose.runtime.State
import app.music.BackgroundMusicManager

class ActionLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = target as State<*>
            (state.value as kotlin.Number).toFloat()
        }

        1 -> {
            (target as () -> Any?)()
            kotlin.Unit
        }

        else -> {
            // Stops playback and shuts down the music service.
            val manager = target as BackgroundMusicManager
            val service = manager.service

            if (service != null) {
                val exoPlayer = service.player

                if (exoPlayer != null) {
                    exoPlayer.checkThread()
                    exoPlayer.checkThread()
                    val playbackState = exoPlayer.playbackInfo.playbackState
                    // The value returned by updateFocus picks applyPlayCommand's second argument:
                    // -1 gives 2, any other value gives 1.
                    val mediaItemIndex = exoPlayer.focusManager.updateFocus(playbackState, false)
                    exoPlayer.applyPlayCommand(
                        mediaItemIndex,
                        if (mediaItemIndex == -1) 2 else 1,
                        false,
                    )
                }

                service.stopForeground(1)
                service.stopSelf()
            }

            // Set even when no service is bound, so this branch always leaves the playing flag
            // false.
            manager.playingState.value = false
            kotlin.Unit
        }
    }
}
