// Stands in for Media3's DefaultMediaSourceFactory under its R8 name.
package V1

import android.content.Context
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

/** Stands in for Media3's DefaultMediaSourceFactory under its R8 name. */
class r_2(context: Context) {
    val factory = DefaultMediaSourceFactory(context)
}
