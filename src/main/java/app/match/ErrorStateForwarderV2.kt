package app.match

import app.state.ErrorState

class ErrorStateForwarderV2(
  val owner: SubscriptionViewModel
) : Function1<Throwable, Unit> {

  override fun invoke(p1: Throwable) {
    // Like ErrorStateForwarder, with a retry that reconnects the subscription view model.
    owner.stateSubject.onNext(ErrorState(p1, retryAction = ConnectReference(owner)))
  }

}
