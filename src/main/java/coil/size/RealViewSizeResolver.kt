/*
 * Resolves a view's size at once when measureSize can compute it. Otherwise it suspends until a
 * PreDrawListener finds a size during a later frame. Cancelling the coroutine removes that
 * listener through RemovePreDrawListener, so a cancelled request leaves no listener on the view.
 * Equality and hashing use the view and the padding flag.
 */
package coil.size

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    /**
     * The cast to ViewSizeResolver<View> is unchecked; it holds because T is bounded by View.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun resolve(): Size {
        return ViewSizeResolver.ViewSizes.measureSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this as ViewSizeResolver<View>, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation(
                RemovePreDrawListener(this as ViewSizeResolver<View>, viewTreeObserver, preDrawListener)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is RealViewSizeResolver<*> &&
                view == other.view &&
                subtractPadding == other.subtractPadding
            )
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Uses the 31-multiplier combination so that equal resolvers produce equal hashes.
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
