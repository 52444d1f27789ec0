/*
 * Forwards one player's callbacks to a BackgroundMusicManager. State changes drive recovery and
 * bookkeeping, and errors are passed to handlePlaybackError. A state of 1 replays the current
 * track, but only while the manager still reports playing and is not already recovering. A state
 * of 3 clears the retry bookkeeping.
 */
package app.music

import E1.N_2

import L1.E
import L1.n_2

import android.util.Log

class PlayerListener(
    val manager: BackgroundMusicManager,
    val player: E
) : N_2 {

    override fun s(playbackState: Int) {
        when (playbackState) {
            1 -> {
                Log.d("BackgroundMusicManager", "Player idle")
                // Idle while we should be playing: try to recover
                if (manager.playingState.value && !manager.recovering) {
                    Log.d("BackgroundMusicManager", "Detected playback interruption, attempting to recover")
                    manager.currentTrack?.let { track -> manager.playTrack(track) }
                }
            }
            2 -> Log.d("BackgroundMusicManager", "Buffering...")
            3 -> {
                // playingState takes the player's l() result here rather than simply true.
                manager.playingState.value = player.l()
                // Resetting retryCount gives the next failure a fresh budget of maxRetries
                // attempts.
                manager.retryCount = 0
                manager.recovering = false
                Log.d("BackgroundMusicManager", "Playback ready and playing")
            }
            4 -> Log.d("BackgroundMusicManager", "Playback ended")
        }
    }

    override fun x(error: n_2) {
        manager.handlePlaybackError(error)
    }
}
