/*
 * Supplies a ViewModelProvider.Factory on each call: it resolves the lazy owner and uses that
 * owner's default factory when it offers one, otherwise the fragment's own default factory.
 */
package app.onboarding5

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory
{

    override fun invoke(): ViewModelProvider.Factory
    {

        val owner2 = owner.value

        return owner2.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory

    }

}
