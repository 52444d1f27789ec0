// Stand-in for an invented name of androidx.lifecycle: the default ViewModelProvider.Factory of an owner without one.
package factories

import androidx.lifecycle.ViewModelProvider

object DefaultFactories {
    @JvmField val DEFAULT: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
