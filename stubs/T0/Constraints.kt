// Stand-ins for R8 names of constraintlayout-compose (package T0), used by a constrainAs block that no layout
// runs: c_2 = a ConstrainScope (b parent, c start, d top, e end, g its width property, h the delegated-property
// table), d_2 = a ConstrainedLayoutReference (b start, d end, e bottom), e_2 = a HorizontalAnchorable with the
// linkTo default bridges (a horizontal, b vertical; mask 4 = goneMargin default), g_2 = VerticalAnchor,
// j_2(spec) = a Dimension ("spread" = fillToConstraints). They hand on to the scope they wrap.
package T0

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp
import kotlin.reflect.KProperty

typealias g_2 = ConstraintLayoutBaseScope.VerticalAnchor

class c_2(private val scope: ConstrainScope) {
    @JvmField val b = d_2(scope.parent)
    @JvmField val c: VerticalAnchorable = scope.start
    @JvmField val d = e_2(scope.top)
    @JvmField val e: VerticalAnchorable = scope.end
    @JvmField val g = Width()

    inner class Width {
        fun setValue(thisRef: c_2, property: KProperty<*>, value: Dimension) { scope.width = value }
    }

    companion object {
        @JvmField val h: Array<KProperty<*>> = arrayOf(ConstrainScope::width)
    }
}

class d_2(ref: ConstrainedLayoutReference) {
    @JvmField val b: g_2 = ref.start
    @JvmField val d: g_2 = ref.end
    @JvmField val e: ConstraintLayoutBaseScope.HorizontalAnchor = ref.bottom
}

class e_2(private val anchorable: HorizontalAnchorable) {
    companion object {
        /**
         * Both bridges ignore mask and pass no goneMargin, so linkTo always falls back to its
         * default goneMargin here.
         */
        @JvmStatic fun a(anchor: e_2, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
            anchor.anchorable.linkTo(target, margin.dp)

        @JvmStatic fun b(anchor: VerticalAnchorable, target: g_2, margin: Float, mask: Int) = anchor.linkTo(target, margin.dp)
    }
}

fun j_2(spec: String): Dimension = if (spec == "spread") Dimension.fillToConstraints else Dimension.preferredWrapContent
