// Stand-ins for invented names of Box's and Spacer's measure policies (foundation.layout): forAlignment /
// boxPolicy = the cached box measure policy (t.n_2.e), FixedMeasurePolicy.INSTANCE = Spacer's measure policy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxMeasurePolicies {
    @JvmStatic fun forAlignment(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = t.n_2.e(alignment, propagateMinConstraints)
}

object BoxPolicies {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = t.n_2.e(alignment, propagateMinConstraints)
}

object FixedMeasurePolicy {
    @JvmField val INSTANCE: MeasurePolicy = androidx.compose.foundation.layout.SpacerMeasurePolicy
}
