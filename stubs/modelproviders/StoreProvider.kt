// Stand-in for an invented name of androidx.lifecycle.ViewModelProvider(store, factory, extras); delegate = the
// provider that get()s the view model (providers.ProviderDelegate).
package modelproviders

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class StoreProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    @JvmField val delegate = ViewModelProvider(store, factory, extras)
}
