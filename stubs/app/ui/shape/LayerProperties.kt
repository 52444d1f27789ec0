// Stand-in for an invented name of Compose's GraphicsLayerImpl: the same interface as d_2, with the
// members ShapeOutline calls by their Compose names handed on to the R8 ones.
package app.ui.shape

import android.graphics.Outline

typealias LayerProperties = d_2

fun d_2.setClipToOutline(value: Boolean) = y(value)

fun d_2.getShadowElevation(): Float = H()

fun d_2.setOutline(outline: Outline?, size: Long) = u(outline, size)

fun d_2.getAlpha(): Float = a()

fun d_2.discardContent() = i()

fun d_2.record(density: O0.b_2, layoutDirection: O0.j_2, layer: b_2, block: A0.j_2) = D(density, layoutDirection, layer, block)
