// Stands in for Media3's Player.Listener under its R8 name.
package E1

import L1.n_2
import androidx.media3.common.Player

/**
 * Stands in for Media3's Player.Listener under its R8 name: [s] is onPlaybackStateChanged and [x]
 * onPlayerError.
 */
interface N_2 : Player.Listener {
    /**
     * Abstract, unlike Player.Listener's empty default callbacks.
     */
    fun s(playbackState: Int)

    fun x(error: n_2)

    override fun onPlaybackStateChanged(playbackState: Int) = s(playbackState)

    override fun onPlayerError(error: n_2) = x(error)
}
