/*
 * Returns the view model store of the lazily resolved owner, so the view models live as long as
 * that owner.
 */
package se.velrivik.pitch.ui.fragment.social

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
