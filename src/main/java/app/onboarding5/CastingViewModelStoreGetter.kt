/*
 * Supplies a ViewModelStoreOwner by casting whatever the delegate returns; a result that is not an
 * owner throws ClassCastException.
 */
package app.onboarding5

import androidx.lifecycle.ViewModelStoreOwner

class CastingViewModelStoreGetter(private val delegate: () -> Any?): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = delegate.invoke() as ViewModelStoreOwner
}
