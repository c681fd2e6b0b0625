/*
 * Cancellation handler that unregisters the pending PreDrawListener, ignores the cause, and uses
 * the view's current observer when the one it holds is no longer alive.
 */
package coil.size

import android.view.View
import android.view.ViewTreeObserver

class RemovePreDrawListener(
    private val sizeResolver: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val preDrawListener: PreDrawListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            sizeResolver.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
