/*
 * Wraps a callback as an Rx Action so it can run when a Completable finishes.
 */
package app.match

import io.reactivex.functions.Action

class SuccessRunnable(private val onSuccess: () -> Unit) : Action {
    override fun run() {
        onSuccess()
    }
}
