// Stands in for R8's outline of the NotificationChannel calls of the two services (API 26+).
package c0

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Stands in for R8's outline of the NotificationChannel calls of the two services (API 26+): [d]
 * makes the music channel and [u] the breathing channel.
 */
object w_2 {
    /** Class initialisation only. */
    @JvmStatic
    fun z() {}

    @JvmStatic
    fun d(name: CharSequence) = NotificationChannel("background_music_channel", name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun u(name: CharSequence) = NotificationChannel("BreathingServiceChannel", name, NotificationManager.IMPORTANCE_LOW)

    /** A setter whose constant arguments R8 removed; the defaults stand. */
    @JvmStatic
    fun p(channel: NotificationChannel) {}
}
