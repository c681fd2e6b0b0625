/*
 * Pre-draw callback that tries to measure the view before each frame until a size is found, then
 * unregisters itself and resumes the waiting coroutine with that size.
 */
package coil.size

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener(
    private val sizeResolver: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = ViewSizeResolver.ViewSizes.measureSize(sizeResolver)
        if (size != null) {
            // Any call on an observer that is no longer alive throws, so removal falls back to the
            // view's current observer.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                sizeResolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // Guards against resuming twice, which throws IllegalStateException.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // Returning true lets the pending frame draw.
        return true
    }
}
