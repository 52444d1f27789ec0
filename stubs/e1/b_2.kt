// Stands in for androidx.core's NotificationCompat.Action under its R8 name (R8 dropped the icon).
package e1

import android.app.PendingIntent
import androidx.core.app.NotificationCompat

/** Stands in for androidx.core's NotificationCompat.Action under its R8 name (R8 dropped the icon). */
class b_2(title: CharSequence, intent: PendingIntent) : NotificationCompat.Action(0, title, intent)
