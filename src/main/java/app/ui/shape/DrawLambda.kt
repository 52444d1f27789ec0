/*
 * Draw callback shared through two companion instances: NoOp, with kind 0, returns at once, while
 * Draw, with kind 1, passes the scope and ColorValues.defaultColor to E with fixed remaining
 * arguments.
 */
package app.ui.shape

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.E
import graphics.ColorValues
import kotlin.jvm.internal.Lambda

class DrawLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Unit>(arity), (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (kind == 0) return

        DrawScope.E(
            scope,
            ColorValues.defaultColor,
            0L,
            0.0f,
            126,
        )
    }

    companion object {
        @JvmField
        val NoOp: DrawLambda = DrawLambda(1, 0)

        @JvmField
        val Draw: DrawLambda = DrawLambda(1, 1)
    }
}
