/*
 * A bound service that hands out a BreathingBinder and can register its own notification channel
 * from string resources.
 */
package iam.rebirth.breathe.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import c0.w_2
import iam.rebirth.breathe.R
import service.binder.BreathingBinder

class BreathingService : Service() {
    val binder = BreathingBinder(this)

    fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so older devices skip
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            w_2.z()
            val channel = w_2.u(getString(R.string.breathing_channel_name)).apply {
                description = getString(R.string.breathing_channel_description)
            }
            w_2.p(channel)
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder
}
