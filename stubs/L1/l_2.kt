// Stands in for Media3's DefaultLoadControl under its R8 name, with the buffer durations the music code checks.
package L1

import Z1.f_2
import androidx.media3.common.C
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.DefaultLoadControl

/**
 * Stands in for Media3's DefaultLoadControl under its R8 name, with the buffer durations the
 * music code checks through [a] (Media3's defaults).
 */
class l_2(allocator: f_2, prioritizeTimeOverSizeThresholds: Boolean) : DefaultLoadControl(
    allocator.allocator,
    DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
    DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
    C.LENGTH_UNSET,
    prioritizeTimeOverSizeThresholds,
    DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS,
    DefaultLoadControl.DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME
) {
    companion object {
        /** DefaultLoadControl.assertGreaterOrEqual. */
        @JvmStatic
        fun a(name1: String, value1: Int, value2: Int, name2: String) {
            Assertions.checkArgument(value1 >= value2, "$name1 cannot be less than $name2")
        }
    }
}
