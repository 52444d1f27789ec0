// Stand-in for an R8 name of Compose's CanvasHolder: a = androidCanvas.
package c0

class t_2 {
    private val canvas = c_2()

    fun a(): c_2 = canvas
}
