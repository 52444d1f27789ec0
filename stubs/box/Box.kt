// Stand-in for an invented name of Spacer's measure policy (foundation.layout): FixedMeasurePolicy.INSTANCE.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package box

import androidx.compose.ui.layout.MeasurePolicy

object FixedMeasurePolicy {
    @JvmField val INSTANCE: MeasurePolicy = androidx.compose.foundation.layout.SpacerMeasurePolicy
}
