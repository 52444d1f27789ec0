// Stands in for Media3's DefaultAllocator under its R8 name, as DefaultLoadControl makes it.
package Z1

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultAllocator

/** Stands in for Media3's DefaultAllocator under its R8 name, as DefaultLoadControl makes it. */
class f_2 {
    val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
}
