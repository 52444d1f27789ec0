// Stand-in for an invented name of androidx.lifecycle.ViewModelProvider: get(type, key) = get(key, type).
package providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

typealias ProviderDelegate = ViewModelProvider

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.get(type: KClass<*>, key: String): ViewModel = get(key, type as KClass<ViewModel>)
