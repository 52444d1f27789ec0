/*
 * Counts a value down from 1 toward 0 in steps of 0.1, passing each value to player.G with 50 ms
 * between steps. It then calls player.H, passes 1 to G, and stops the service. Because it
 * suspends, it must run in a coroutine. Cancelling it during a delay skips everything after the
 * loop, including stopSelf.
 */
package iam.rebirth.breathe.service

import L1.E
import kotlinx.coroutines.delay

/**
 * The notification's stop action: steps the volume down from 1 by 0.1 every 50 ms, pauses, sets
 * the volume back for the next start and stops the service.
 */
suspend fun stopMusicGently(player: E, service: BackgroundMusicService) {
    var volume = 1.0f
    val step = 0.1f
    while (volume > 0.0f) {
        player.G(volume)
        // coerceAtLeast keeps float rounding from leaving a small negative value, so the loop ends
        // once the value reaches 0.
        volume = (volume - step).coerceAtLeast(0.0f)
        delay(50)
    }
    player.H()
    player.G(1.0f)
    service.stopSelf()
}
