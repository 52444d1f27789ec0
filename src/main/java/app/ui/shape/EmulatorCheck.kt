package app.ui.shape

import android.os.Build

object EmulatorCheck {
    /**
     * This is constant 0; the fingerprint comparison below does not affect it.
     */
    const val robolectricFlag: Int = 0

    init {
        // the comparison result is not used
        Build.FINGERPRINT.lowercase() == "robolectric"
    }
}
