/*
 * Completes a purchase by logging it, clearing the state to NullState, and emitting the purchased
 * subscription's duration on retrySignal, so anything subscribed there reacts to the new duration.
 */
package app.match

import app.state.NullState
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.wrapClassName

class SubscriptionPurchaseHandler(private val viewModel: SubscriptionViewModel, private val subscription: Subscription) : () -> Unit {
    override fun invoke() {
        viewModel.wrapClassName().info.log("Subscription purchased successfully")
        viewModel.stateSubject.onNext(NullState)
        viewModel.retrySignal.onNext(subscription.duration)
    }
}
