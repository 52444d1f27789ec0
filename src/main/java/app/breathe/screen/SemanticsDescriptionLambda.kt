/*
 * Sets the stored description as the content description of the semantics receiver; variant 0 and
 * any other variant take identical steps, and the result is Unit.
 */
package app.breathe.screen

import semantics.SemanticsProperties
import semantics.SemanticsReceiver

class SemanticsDescriptionLambda(
    val description: String,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsReceiver
        when (variant) {
            0 -> { SemanticsProperties.setContentDescription(semantics, description); }
            else -> { SemanticsProperties.setContentDescription(semantics, description); }
        }
        return Unit
    }
}
