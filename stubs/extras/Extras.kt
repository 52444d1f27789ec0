// Stand-in for an invented name of androidx.lifecycle.viewmodel's CreationExtras.Empty: EmptyExtras.INSTANCE.
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField val INSTANCE: CreationExtras = CreationExtras.Empty
}
