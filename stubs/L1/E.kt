// Stands in for Media3's ExoPlayer (ExoPlayerImpl) under its R8 name.
package L1

import E1.N_2
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Stands in for Media3's ExoPlayer (ExoPlayerImpl) under its R8 name; every call hands on to the
 * real player built from [q_2]. The inlined start and pause sequences
 * (N(); V.e; x.d(state, playWhenReady); K(command, reason, playWhenReady)) come down to setting
 * playWhenReady, which makes the real player ask for audio focus itself.
 */
class E(builder: q_2) {
    /** The real player. */
    val player: ExoPlayer = builder.build()

    /** ExoPlayerImpl.playbackInfo: the playback state as [e]. */
    inner class PlaybackInfo {
        val e: Int get() = player.playbackState
        val playbackState: Int get() = e
    }

    /** ExoPlayerImpl.audioFocusManager; the real player handles focus, so it always answers "play when ready". */
    object FocusManager {
        fun d(playbackState: Int, playWhenReady: Boolean): Int = PLAYER_COMMAND_PLAY_WHEN_READY
        fun updateFocus(playbackState: Int, playWhenReady: Boolean): Int = d(playbackState, playWhenReady)
    }

    /** ExoPlayerImpl.listeners: [a] is addListener. */
    inner class Listeners {
        fun a(listener: N_2) = player.addListener(listener)
    }

    val V get() = PlaybackInfo()
    val playbackInfo get() = V
    val x get() = FocusManager
    val focusManager get() = x
    val k get() = Listeners()

    /** The call R8 left without its argument right after building: the track loops. */
    fun E() {
        player.repeatMode = Player.REPEAT_MODE_ONE
    }

    /** setMediaItem. */
    fun m(item: MediaItem) = player.setMediaItem(item)

    /** prepare. */
    fun B() = player.prepare()

    /** verifyApplicationThread: the real player checks its thread in each call. */
    fun N() {}
    fun checkThread() = N()

    /** updatePlayWhenReady. */
    fun K(command: Int, reason: Int, playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }
    fun applyPlayCommand(command: Int, reason: Int, playWhenReady: Boolean) = K(command, reason, playWhenReady)

    /** setVolume. */
    fun G(volume: Float) {
        player.volume = volume
    }

    /** isPlaying. */
    fun l(): Boolean = player.isPlaying
    val isPlaying: Boolean get() = l()

    /** pause. */
    fun H() = player.pause()

    /** play, as the music manager resumes. */
    fun play() = player.play()

    /** release. */
    fun C() = player.release()
    fun release() = C()

    private companion object {
        const val PLAYER_COMMAND_PLAY_WHEN_READY = 1
    }
}
