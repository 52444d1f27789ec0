// Stand-in for an R8 name of Compose's AndroidPathMeasure: a = the android.graphics.PathMeasure,
// a(start, stop, destination) = getSegment(start, stop, destination, startWithMoveTo = true).
package c0

import android.graphics.PathMeasure

class j_2 {
    @JvmField
    val a = PathMeasure()

    fun a(startDistance: Float, stopDistance: Float, destination: i_2) {
        a.getSegment(startDistance, stopDistance, destination.a, true)
    }
}
