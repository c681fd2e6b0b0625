/*
 * Supplies view-model creation extras from a lazily resolved store owner, which is read only when
 * the supplier is invoked.
 */
package app.onboarding5

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val owner: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    /**
     * Owners that have a default factory give their default creation extras; any other owner gets
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = owner.value.let { activityOwner ->
        when (activityOwner) {
            is HasDefaultViewModelProviderFactory -> activityOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
