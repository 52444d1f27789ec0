package app.music

import kotlinx.coroutines.delay

/**
 * Steps the player volume down from 1 by 0.1 every 50 ms until it reaches 0,
 * then calls [onFinished].
 */
suspend fun fadeOut(manager: BackgroundMusicManager, onFinished: () -> Unit) {
    var volume = 1.0f
    val step = 0.1f
    // G is only called with volumes above 0; the loop ends before 0 is set.
    while (volume > 0.0f) {
        manager.player?.G(volume)
        volume = (volume - step).coerceAtLeast(0.0f)
        delay(50)
    }
    onFinished.invoke()
}
