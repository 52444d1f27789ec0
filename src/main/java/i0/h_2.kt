/*
 * Draws one path with optional fill brush b and stroke brush g. Flag n rebuilds r from d and
 * retrims; p only retrims through e(). Both flags clear after each draw, and s aliases r when no
 * trim applies.
 */
package i0

import android.graphics.Path
import c0.h
import e0.W

class h_2 : D_2() {
  var k: Float = 0f
  var l: Float = 1f
  var m: Float = 0f
  var b: c0.q_2? = null
  var g: c0.q_2? = null
  var d: List<*> = I_2.a

  var c: Float = 1.0f
  var e: Float = 1.0f
  var f: Float = 0f
  var j: Float = 4.0f
  var h: Int = 0
  var i: Int = 0

  var o = true
  var n = true
  var p = false

  val r: c0.i_2 = c0.q_2.h()
  val t: Lazy<c0.j_2> = lazy(LazyThreadSafetyMode.NONE) { c0.j_2() }
  var s: c0.i_2 = r
  var q: e0.g_2? = null

  override fun a(drawScope: e0.d_2) {
    if (n) {
      C_2.b(d, r)
      e()
    } else if (p) {
      e()
    }
    n = false
    p = false

    b?.let { fillBrush ->
      e0.d_2.W(drawScope, s, fillBrush, c, null, 56)
    }

    g?.let { strokeBrush ->
      val style = if (o || q == null) {
        e0.g_2(f, j, h, i, 16).also {
          q = it
          o = false
        }
      } else {
        q!!
      }

      e0.d_2.W(drawScope, s, strokeBrush, e, style, 48)
    }
  }

  // Rebuilds s as the part of r between k and l, both shifted by m
  fun e() {
    val currentStart = k
    val currentEnd = l
    val currentStorage = r

    // The full range 0 to 1 skips trimming, whatever m is.
    if (currentStart == 0f && currentEnd == 1f) {
      s = currentStorage
      return
    }

    // A fresh path replaces s while s still aliases r, so rewinding s never clears r.
    if (s == currentStorage) {
      s = c0.q_2.h()
    } else {
      val fillType = if (s.a.fillType == Path.FillType.EVEN_ODD) 1 else 0
      s.a.rewind()
      s.f(fillType)
    }

    t.value.a.setPath(currentStorage.a, false)
    val length = t.value.a.length
    val offset = m
    val startDistance = (currentStart + offset) % 1f * length
    val endDistance = (currentEnd + offset) % 1f * length

    // Wraparound case: k=0.8, l=0.2, m=0 and length 100 give a start of 80 and an end of 20, so
    // 80..100 and then 0..20 are appended.
    if (startDistance > endDistance) {
      t.value.a(startDistance, length, s)
      t.value.a(0f, endDistance, s)
    } else {
      t.value.a(startDistance, endDistance, s)
    }
  }

  override fun toString(): String {
    return r.toString()
  }
}
