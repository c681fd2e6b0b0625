/*
 * Error callback for push subscription: it logs the message together with the throwable through
 * the delegating sink.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class PushSubscribeErrorHandler(
    private val owner: SessionViewModel
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        owner.wrapClassName().delegatingSink.logError("Error subscribing to push notifications: ${t.message}", t)
    }
}
