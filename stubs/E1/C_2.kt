// Stands in for Media3's MediaItem under its R8 name.
package E1

import androidx.media3.common.MediaItem

/** Stands in for Media3's MediaItem under its R8 name. */
object C_2 {
    /** MediaItem.fromUri. */
    @JvmStatic
    fun a(uri: String): MediaItem = MediaItem.fromUri(uri)
}
