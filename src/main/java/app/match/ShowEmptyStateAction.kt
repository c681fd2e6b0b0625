/*
 * Zero-argument callback that emits NullState into the subscription view model's stateSubject.
 */
package app.match

import app.state.NullState

class ShowEmptyStateAction (
    private val viewModel: SubscriptionViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stateSubject.onNext(NullState)
    }
}
