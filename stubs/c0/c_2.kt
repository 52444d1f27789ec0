// Stand-in for an R8 name of Compose's AndroidCanvas: the android.graphics.Canvas it draws into
// (t = get, u = set), m = save, i = restore.
package c0

import android.graphics.Canvas

class c_2 {
    private var canvas: Canvas? = null

    fun t(): Canvas? = canvas

    fun u(value: Canvas?) {
        canvas = value
    }

    fun m() {
        canvas?.save()
    }

    fun i() {
        canvas?.restore()
    }
}
