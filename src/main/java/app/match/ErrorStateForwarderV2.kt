package app.match

import app.state.ErrorState

class ErrorStateForwarderV2(
  val owner: SocketStateChannel
) : Function1<Throwable, Unit> {

  override fun invoke(p1: Throwable) {
    // Like ErrorStateForwarder, but the retry action is bound to this socket channel.
    owner.stateSubject.onNext(ErrorState(p1, retryAction = SocketStateRetryAction(owner)))
  }

}
