// Stands in for androidx.core's NotificationCompat.Builder under its R8 name.
package e1

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Stands in for androidx.core's NotificationCompat.Builder under its R8 name: the fields the music
 * service sets, handed on to a real builder by [a] (build).
 */
class c_2(@JvmField val context: Context, @JvmField val channelId: String) {
    /** mContentTitle. */
    @JvmField var e: CharSequence? = null

    /** mNotification: its icon and ongoing flag. */
    @JvmField val n = Notification()

    /** mCategory. */
    @JvmField var h: String? = null

    /** mSilent. */
    @JvmField var o = false

    /** mPriority. */
    @JvmField var f = NotificationCompat.PRIORITY_DEFAULT

    /** mVisibility. */
    @JvmField var j = NotificationCompat.VISIBILITY_PRIVATE

    /** mActions. */
    @JvmField val b = ArrayList<NotificationCompat.Action>()

    /**
     * Of n, only the icon and the ongoing flag reach the built notification here, while the real
     * builder copies its other fields too.
     */
    fun a(): Notification = NotificationCompat.Builder(context, channelId)
        .setContentTitle(e)
        .setSmallIcon(n.icon)
        .setOngoing(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        .setCategory(h)
        .setSilent(o)
        .setPriority(f)
        .setVisibility(j)
        .apply { b.forEach { addAction(it) } }
        .build()

    companion object {
        /** limitCharSequenceLength, as setContentTitle applies it. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? = text?.let { if (it.length > 5120) it.subSequence(0, 5120) else it }
    }
}
