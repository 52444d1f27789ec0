package app.music

import E1.C_2

import H1.D_2
import H1.n_2

import L1.E
import L1.l_2
import L1.o_2
import L1.q_2

import V1.r_2

import Z1.f_2

import android.app.Service
import android.content.Context
import android.util.Log

import app.breathe.screen.ActionLambda
import iam.rebirth.breathe.service.BackgroundMusicService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Plays background music tracks from the app's assets with ExoPlayer.
 *
 * New tracks fade in, playback errors are retried up to three times, and the
 * playing state is exposed as an observable flow.
 */
class BackgroundMusicManager(val context: Context) {

    var player: E? = null
    var currentTrack: String? = null
    var fadeJob: Job? = null
    var retryCount = 0
    private val maxRetries = 3
    var recovering = false
    var service: BackgroundMusicService? = null

    val playingState = MutableStateFlow(false)

    var musicEnabled = false

    val serviceConnection = MusicServiceConnection(this, 1)

    fun handlePlaybackError(e: Exception) {
        Log.e("BackgroundMusicManager", "Playback error occurred", e)
        
        // recovering stays true until the retry starts or PlayerListener sees state 3, so errors
        // arriving meanwhile start no second retry.
        if (recovering) {
            Log.d("BackgroundMusicManager", "Already in recovery process, skipping...")
            return
        }

        // retryCount resets only on state 3. Three errors without reaching it each schedule a
        // retry, and the fourth stops the music.
        if (retryCount < maxRetries) {
            retryCount++
            recovering = true
            Log.d("BackgroundMusicManager", "Attempting to recover playback (Attempt $retryCount of $maxRetries)")
            
            // Try to recover playback with a delay
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000) // Wait a bit before retrying
                recovering = false
                currentTrack?.let { track -> playTrack(track) }
            }
        } else {
            Log.e("BackgroundMusicManager", "Max retry attempts reached, playback recovery failed")
            stopMusic()
        }
    }

    /**
     * This does nothing once a player exists. On failure player stays null and the error reaches
     * playTrack, whose retry tries again.
     */
    fun initPlayer() {
        if (player == null) {
            try {
                // Custom load control
                l_2.a("bufferForPlaybackMs", 2500, 0, "0")
                l_2.a("bufferForPlaybackAfterRebufferMs", 5000, 0, "0")
                l_2.a("minBufferMs", 50000, 2500, "bufferForPlaybackMs")
                l_2.a("minBufferMs", 50000, 5000, "bufferForPlaybackAfterRebufferMs")
                l_2.a("maxBufferMs", 50000, 50000, "minBufferMs")
                val loadControl = l_2(f_2(), true)

                val builder = q_2(context)
                n_2.h(!builder.r)
                builder.f = o_2(loadControl, 0)
                val mediaSourceFactory = r_2(context)
                n_2.h(!builder.r)
                builder.d = o_2(mediaSourceFactory, 1)
                n_2.h(!builder.r)
                builder.r = true
                // static field read (class initialization)
                D_2.a_3
                val newPlayer = E(builder)
                newPlayer.E()
                // Listen for state changes and errors
                newPlayer.k.a(PlayerListener(this, newPlayer))
                // player is assigned last, after the listener is attached, so it is only non-null
                // when setup completed.
                player = newPlayer
                Log.d("BackgroundMusicManager", "ExoPlayer initialized successfully")
            } catch (e: Exception) {
                Log.e("BackgroundMusicManager", "Error initializing ExoPlayer", e)
                player = null
                playingState.value = false
                throw e
            }
        }
    }

    /**
     * Exceptions go to handlePlaybackError, which may call playTrack again after 1 s, up to
     * maxRetries times.
     */
    fun playTrack(track: String) {
        try {
            initPlayer()
            
            player?.apply {
                // start silent, the volume is faded in below
                G(0f)
                m(C_2.a("asset:///$track"))
                B()
                N()
                N()
                val state = V.e
                val command = x.d(state, true)
                K(command, if (command == -1) 2 else 1, true)
            }
            
            // This is set even if the player could not be created, so a retry replays this track.
            currentTrack = track
            playingState.value = true

            // Cancelling the old fade keeps two loops from writing the volume. G is only called
            // with volumes below 1, in about ten 50 ms steps.
            fadeJob?.cancel()
            fadeJob = CoroutineScope(Dispatchers.Main).launch {
                fadeInBackground {}
            }
            Log.d("BackgroundMusicManager", "New music started successfully: $track")
        } catch (e: Exception) {
            Log.e("BackgroundMusicManager", "Error starting new music", e)
            handlePlaybackError(e)
        }
    }

    /**
     * This releases the player held by the bound service, and this.player when it is that one.
     * Without a service, only the fade and the playing state are reset.
     */
    fun stopMusic() {
        fadeJob?.cancel()
        val service = this.service
        if (service != null) {
            val servicePlayer = service.player
            if (servicePlayer != null) {
                if (servicePlayer.l()) {
                    servicePlayer.H()
                }
                servicePlayer.C()
            }
            service.player = null
            if (player === servicePlayer) player = null
            service.currentTrack = null
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        }
        playingState.value = false
    }

    // The names the view model and screens use for the members above.
    var musicService: BackgroundMusicService?
        get() = service
        set(value) { service = value }

    var currentMusicPath: String?
        get() = currentTrack
        set(value) { currentTrack = value }

    val isPlaying get() = playingState

    /** Cleared when the view model releases the player; nothing reads it. */
    var isPrepared = false

    fun handleError(e: Exception) = handlePlaybackError(e)

    fun stop() = stopMusic()

    /** Pauses the music and lets the service leave the foreground ([ActionLambda] kind 2). */
    fun pause() {
        ActionLambda(this, 2)()
    }

    /** Resumes the current player, if there is one. */
    fun startPlayback() {
        player?.play()
    }

    /** Calls [onStart], then steps the volume up from 0 by 0.1 every 50 ms (playTrack's fade-in too). */
    suspend fun fadeInBackground(onStart: () -> Unit) {
        player?.G(0f)
        onStart.invoke()
        var volume = 0.0f
        val step = 0.1f
        while (volume < 1.0f) {
            player?.G(volume)
            volume = (volume + step).coerceAtMost(1.0f)
            delay(50)
        }
    }
}
