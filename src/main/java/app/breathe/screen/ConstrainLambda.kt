/*
 * Small lambdas picked by variant: 0 and 1 negate an Int, 2 returns it unchanged, 3 pins a
 * constrained item to its parent, and 4 and any other variant only cast their argument and return
 * Unit.
 */
package app.breathe.screen

import callbacks.CallbackValue
import constraints.Anchorable
import constraints.ConstraintScope

class ConstrainLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            // For example, 400 becomes -400 here, while variant 2 returns 400.
            0 -> -(p1 as Int)
            1 -> -(p1 as Int)
            2 -> p1 as Int
            3 -> {
                // Links every edge of the constrained item to the matching edge of its parent
                val scope = p1 as ConstraintScope
                val parent = scope.parent
                Anchorable.linkVertical(scope.start, parent.start, 0.0f, 6)
                Anchorable.linkVertical(scope.end, parent.end, 0.0f, 6)
                Anchorable.linkHorizontal(scope.top, parent.top, 0.0f, 6)
                Anchorable.linkHorizontal(scope.bottom, parent.bottom, 0.0f, 6)
                Unit
            }
            4 -> { p1 as CallbackValue; Unit }
            else -> { p1 as String; Unit }
        }
}
