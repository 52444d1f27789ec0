// Stand-ins for invented names of androidx.lifecycle.viewmodel: CreationExtras, EmptyExtras.INSTANCE.
package extras

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField val INSTANCE: CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
