// Stands in for Media3's ExoPlayer.Builder under its R8 name.
package L1

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import V1.r_2

/**
 * Stands in for Media3's ExoPlayer.Builder under its R8 name: the fields the music code sets,
 * handed on to a real builder by [build].
 */
class q_2(@JvmField val context: Context) {
    /** buildCalled. */
    @JvmField var r = false

    /** The load control's supplier. */
    @JvmField var f: o_2? = null

    /** The media source factory's supplier. */
    @JvmField var d: o_2? = null

    /**
     * Never sets or checks r, so building twice works; ExoPlayer.Builder throws then.
     */
    fun build(): ExoPlayer = ExoPlayer.Builder(context).apply {
        (f?.value as? LoadControl)?.let { setLoadControl(it) }
        (d?.value as? r_2)?.let { setMediaSourceFactory(it.factory) }
    }.build()
}
