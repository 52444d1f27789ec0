// Stand-ins for R8 names of androidx.lifecycle: M_2.g = lifecycleScope, M_2.i = viewModelScope, M_2.f =
// findViewTreeViewModelStoreOwner; V_2 = ViewModelProvider.Factory, Y_2 = ViewModelStoreOwner, j_2 =
// HasDefaultViewModelProviderFactory.
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

typealias V_2 = ViewModelProvider.Factory
typealias Y_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory

object M_2 {
    @JvmStatic fun g(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
    @JvmStatic fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
