// Stand-in for an invented name of constraintlayout-compose's Measurer: forcedScale = forcedScaleFactor,
// drawDebug = drawDebugBounds in its Box.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package constraints

typealias LayoutMeasurer = androidx.constraintlayout.compose.Measurer

val LayoutMeasurer.forcedScale: Float get() = forcedScaleFactor

fun LayoutMeasurer.drawDebug(forcedScaleFactor: Float, composer: androidx.compose.runtime.Composer, changed: Int) =
    adapters.handOn(composer) { with(androidx.compose.foundation.layout.BoxScopeInstance) { drawDebugBounds(forcedScaleFactor) } }
