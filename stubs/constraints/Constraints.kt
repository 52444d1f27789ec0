// Stand-ins for invented names of constraintlayout-compose: ConstraintScope = ConstrainScope; Anchorable.linkVertical
// / linkHorizontal = VerticalAnchorable / HorizontalAnchorable.linkTo (mask 6 = margin and goneMargin default);
// ConstraintSetSpec = ConstraintSet { } (LayoutMeasurer is in Measurer.kt).
package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias ConstraintScope = androidx.constraintlayout.compose.ConstrainScope

object Anchorable {
    @JvmStatic fun linkVertical(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)

    @JvmStatic fun linkHorizontal(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
}

/** ConstraintSet { block } (constraintlayout-compose). */
@Suppress("UNCHECKED_CAST")
fun ConstraintSetSpec(block: (Any?) -> Unit): androidx.constraintlayout.compose.ConstraintSet =
    androidx.constraintlayout.compose.ConstraintSet { block(this) }
