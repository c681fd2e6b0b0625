/*
 * Returns the view model factory for a lazily resolved owner: the owner's default factory when it
 * implements HasDefaultViewModelProviderFactory, and otherwise the given fragment's own default
 * factory, so a factory is always supplied.
 */
package se.velrivik.pitch.ui.fragment.social

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
