/*
 * Links the music manager to the bound service. When the connection is made, it stores the service
 * on the manager. If a track is pending, it starts that track, hands the manager's player and the
 * track path to the service, and shows the service's notification. When the connection is lost, it
 * clears the manager's service reference so later calls don't reach a dead service.
 */
package app.music

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import service.binder.BackgroundMusicBinder

/**
 * The music's ServiceConnection; kind 1, the only one, is [BackgroundMusicManager]'s connection
 * to BackgroundMusicService. A bind does not connect at once, so the connection starts the track
 * the manager was given meanwhile: the manager's player (fade-in, retries) plays it, and the
 * service holds that player and posts its notification.
 */
class MusicServiceConnection(private val owner: Any, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast throws if owner is anything other than a BackgroundMusicManager, and so does
        // the binder cast below.
        val manager = owner as BackgroundMusicManager
        val service = (binder as BackgroundMusicBinder).service
        manager.service = service
        manager.currentTrack?.let { track ->
            manager.playTrack(track)
            // playTrack runs before these assignments, so the service receives the player the
            // manager holds after starting the track.
            service.player = manager.player
            service.currentPath = track
            // Called last, once the player and the path are both set on the service.
            service.startForegroundNotification()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        (owner as BackgroundMusicManager).service = null
    }
}
