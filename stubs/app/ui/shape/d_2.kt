// Stand-in for an R8 name of Compose's GraphicsLayerImpl (the interface RenderNodeLayer implements),
// members under their R8 names: n isInvalidated, K/z/B compositing strategy, a/c alpha, p/h scaleX,
// I/k scaleY, x/j translationX, r/g translationY, H/q shadowElevation, A/o rotationX, G/b rotationY,
// J/f rotationZ, v/m cameraDistance, L pivot, M/t ambient and s/C spot shadow color, u outline,
// w position and size, y clip, i discardDisplayList, E draw, F calculateMatrix, D record; d is a
// member the copy leaves empty.
package app.ui.shape

import android.graphics.Matrix
import android.graphics.Outline

interface d_2 {
    fun n(): Boolean
    fun K(): Int
    fun z(): Int
    fun d()
    fun B(value: Int)
    fun a(): Float
    fun c(value: Float)
    fun p(): Float
    fun h(value: Float)
    fun I(): Float
    fun k(value: Float)
    fun x(): Float
    fun j(value: Float)
    fun r(): Float
    fun g(value: Float)
    fun H(): Float
    fun q(value: Float)
    fun A(): Float
    fun o(value: Float)
    fun G(): Float
    fun b(value: Float)
    fun J(): Float
    fun f(value: Float)
    fun v(): Float
    fun m(value: Float)
    fun L(value: Long)
    fun M(): Long
    fun t(value: Long)
    fun s(): Long
    fun C(value: Long)
    fun u(outline: Outline?, size: Long)
    fun w(size: Long, x: Int, y: Int)
    fun y(value: Boolean)
    fun i()
    fun E(target: c0.s_2)
    fun F(): Matrix
    fun D(density: O0.b_2, layoutDirection: O0.j_2, layer: b_2, block: A0.j_2)
}
