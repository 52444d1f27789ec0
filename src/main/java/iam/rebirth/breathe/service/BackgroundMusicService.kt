/*
 * Plays a music asset in a service and keeps a foreground notification whose stop action comes
 * back to this service. playMusic cancels any pending stop job, creates the player on first use,
 * loads and starts the asset, records its path and posts the notification. A STOP_MUSIC intent
 * removes the notification and runs stopMusicGently in scope. player, currentPath and playbackJob
 * are shared between these paths, and onDestroy tears them down.
 */
package iam.rebirth.breathe.service

import E1.C_2
import H1.D_2
import H1.n_2
import L1.E
import L1.l_2
import L1.o_2
import L1.q_2
import V1.r_2
import Z1.f_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import c0.w_2
import e1.b_2
import e1.c_2
import iam.rebirth.breathe.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import service.binder.BackgroundMusicBinder

class BackgroundMusicService : Service() {
    val binder = BackgroundMusicBinder(this)
    var player: E? = null
    var currentPath: String? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Dispatchers.Main runs the
     * stop coroutine on the main thread.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val enabled: Boolean = true
    var playbackJob: Job? = null

    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            w_2.z()
            val channel = w_2.d(getString(R.string.music_channel_name)).apply {
                description = getString(R.string.music_channel_description)
            }
            w_2.p(channel)
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
        }
    }

    fun initializePlayer() {
        if (player == null) {
            try {
                // Validate the buffer durations before building the load control
                l_2.a("bufferForPlaybackMs", 2500, 0, "0")
                l_2.a("bufferForPlaybackAfterRebufferMs", 5000, 0, "0")
                // minBufferMs is checked against both playback thresholds, 2500 and 5000.
                // maxBufferMs is then checked against minBufferMs, and both are 50000.
                l_2.a("minBufferMs", 50000, 2500, "bufferForPlaybackMs")
                l_2.a("minBufferMs", 50000, 5000, "bufferForPlaybackAfterRebufferMs")
                l_2.a("maxBufferMs", 50000, 50000, "minBufferMs")
                val allocator = f_2()
                val loadControl = l_2(allocator, true)
                val builder = q_2(this)
                // Each builder field assignment is preceded by n_2.h(!builder.r), and r becomes
                // true only after the last one.
                n_2.h(!builder.r)
                builder.f = o_2(loadControl, 0)
                val trackSelector = r_2(this)
                n_2.h(!builder.r)
                builder.d = o_2(trackSelector, 1)
                n_2.h(!builder.r)
                builder.r = true
                D_2.a_3
                val exoPlayer = E(builder)
                exoPlayer.E()
                player = exoPlayer
                Log.d("BackgroundMusicService", "ExoPlayer initialized successfully")
            } catch (e: Exception) {
                Log.e("BackgroundMusicService", "Error initializing ExoPlayer", e)
                // A failed build leaves player null, so the next playMusic call tries again. Until
                // then the let block below is skipped.
                player = null
            }
        }
    }

    fun playMusic(musicPath: String) {
        if (!enabled) {
            Log.d("BackgroundMusicService", "Service is disabled, ignoring playMusic request")
            return
        }
        
        // A fade-out still running from a stop request would stop the music asked for now.
        playbackJob?.cancel()
        // The cancel above runs even when this returns early, so a repeated request for the
        // current track still cancels a pending fade-out.
        if (musicPath == currentPath && player?.l() == true) return
        
        try {
            initializePlayer()
            
            player?.let { exoPlayer ->
                val mediaItem = C_2.a("asset:///$musicPath")
                
                exoPlayer.m(mediaItem)
                exoPlayer.B()
                // Start playback, honouring the audio focus decision
                exoPlayer.N()
                exoPlayer.N()
                val playbackState = exoPlayer.V.e
                val focusCommand = exoPlayer.x.d(playbackState, true)
                // A focus command of -1 passes 2 as the second argument; any other value passes 1.
                exoPlayer.K(focusCommand, if (focusCommand == -1) 2 else 1, true)
            }
            
            // currentPath is set and the notification posted even when player is null, though the
            // same-path check above still lets a later call retry.
            currentPath = musicPath
            startForegroundNotification()
            
            Log.d("BackgroundMusicService", "Music started successfully: $musicPath")
        } catch (e: Exception) {
            Log.e("BackgroundMusicService", "Error playing music", e)
        }
    }

    fun startForegroundNotification() {
        createNotificationChannel()
        createNotificationChannel()
        val stopIntent = Intent(this, BackgroundMusicService::class.java).apply {
            action = "iam.rebirth.breathe.action.STOP_MUSIC"
        }
        // FLAG_UPDATE_CURRENT refreshes any earlier stop intent with request code 0. Android 12
        // and later require the explicit FLAG_IMMUTABLE.
        val stopPending =
            PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder = c_2(this, "background_music_channel")
        builder.e = c_2.b(getString(R.string.music_notification_title))
        val base = builder.n
        base.icon = R.drawable.ic_music
        base.flags = base.flags or Notification.FLAG_ONGOING_EVENT
        builder.h = "service"
        builder.o = true
        builder.f = -1
        builder.j = 1
        builder.b.add(b_2(getString(R.string.music_stop_action), stopPending))
        val notification: Notification = builder.a()
        startForeground(1, notification)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        playbackJob?.cancel()
        // The stop job and the scope are cancelled before the player, so a running fade-out cannot
        // reach it after C() and the null assignment.
        scope.cancel()
        player?.C()
        player = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "iam.rebirth.breathe.action.STOP_MUSIC" -> {
                playbackJob?.cancel()
                // The notification goes away at once while the gentle stop finishes in the
                // background. A null player skips the launch.
                stopForeground(STOP_FOREGROUND_REMOVE)
                player?.let { exoPlayer ->
                    playbackJob = scope.launch {
                        stopMusicGently(exoPlayer, this@BackgroundMusicService)
                    }
                }
            }
        }
        // START_NOT_STICKY stops the system from recreating the service after it is killed. Other
        // actions are ignored.
        return START_NOT_STICKY
    }

    /** The name the music manager clears [currentPath] by. */
    var currentTrack: String?
        get() = currentPath
        set(value) { currentPath = value }
}
