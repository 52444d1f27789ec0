// Stand-ins for invented member names of androidx.activity.ComponentActivity as a view-model host: defaultExtras() =
// defaultViewModelCreationExtras, viewModelStore() = viewModelStore, factoryLazy = its default factory.
package activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

fun ComponentActivity.defaultExtras(): CreationExtras = defaultViewModelCreationExtras
fun ComponentActivity.viewModelStore(): ViewModelStore = viewModelStore
val ComponentActivity.factoryLazy: Lazy<ViewModelProvider.Factory> get() = lazyOf(defaultViewModelProviderFactory)
