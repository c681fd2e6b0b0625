/*
 * Wraps a y_2 source so that m subscribes it through an inner observer, which runs mapper's
 * function as a side step before forwarding each value or error to the real observer.
 */
package app.rx.single

import app.installation.InstallationCallback
import bf.k_2
import reactive.u
import reactive.w_2
import reactive.y_2
import ew.c_2
import io.reactivex.exceptions.CompositeException

// Passes every result or error to the callback first; a failing callback is reported downstream.
class CatchingSingle<T : Any> (private val source: y_2<T>, private val mapper: InstallationCallback) : u<T>() {
    override fun m(observer: w_2<in T>) {
        source.a(CatchingObserver(observer))
    }

    private inner class CatchingObserver(private val downstream: w_2<in T>) : w_2<T> {

        override fun c(d: c_2) {
            downstream.c(d)
        }

        override fun b(t: T) {
            try {
                (mapper.function as (Any?, Throwable?) -> Any?).invoke(t, null)
            } catch (error: Throwable) {
                k_2.R(error)
                downstream.onError(error)
                // Returning here stops b from also reaching downstream, so it gets onError alone.
                return
            }

            downstream.b(t)
        }

        override fun onError(e: Throwable) {
            var error = e
            try {
                (mapper.function as (Any?, Throwable?) -> Any?).invoke(null, error)
            } catch (throwable: Throwable) {
                k_2.R(throwable)
                // Example: the source calls onError with IOException and the callback throws
                // IllegalStateException; downstream gets one CompositeException holding both.
                error = CompositeException(error, throwable)
            }

            downstream.onError(error)
        }
    }
}
