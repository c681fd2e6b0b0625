/*
 * Pushes each failure onto the view model's poll state as an error state with a retry.
 */
package app.match

import app.state.ErrorState

class ErrorStateForwarder(
  val target: MatchDetailViewModel
) : Function1<Throwable, Unit> {

  override fun invoke(p1: Throwable) {
    target.pollState.onNext(ErrorState(p1, retryAction = ResetStateAction4(target)))
  }

}
