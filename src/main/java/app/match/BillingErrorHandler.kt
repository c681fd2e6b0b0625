/*
 * Handles a billing failure by logging it and pushing an ErrorState whose retry action is a
 * ShowEmptyStateAction for the same view model.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName
import app.state.ErrorState

class BillingErrorHandler(private val viewModel: SubscriptionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().error.log("Billing error: $error")
        viewModel.stateSubject.onNext(ErrorState(error, retryAction = ShowEmptyStateAction(viewModel)))
    }
}
