// Stand-in for an invented name of lifecycle-viewmodel-compose: LOCAL_STORE_OWNER = the composition local behind
// LocalViewModelStoreOwner (taken from the value it provides).
package viewmodellocals

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object ViewModelLocals {
    @JvmField val LOCAL_STORE_OWNER = (LocalViewModelStoreOwner provides object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }).compositionLocal
}
