/*
 * Store owner supplier that calls the wrapped provider on every invocation, without caching its
 * result.
 */
package app.onboarding5

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
