package app.match

import app.state.ErrorState
import app.state.LoadingState
import app.state.ViewState
import fw.TwoArgFunction
import se.velrivik.pitch.utils.Nullable2

// An error takes precedence over the latest state; with neither, a loading state is used.
class LiveEventsViewBinder2<T1, T2, R>(
  val owner: MatchResultViewModel
) : TwoArgFunction<T1, T2, R> {

  override fun apply(t1: T1, t2: T2): R {
    // The second argument carries the error and the first the state; an argument of any other type
    // fails the cast.
    val errorHolder = t2 as Nullable2<*, *>
    val stateHolder = t1 as Nullable2<*, *>
    return (
      if (errorHolder.value == null) {
        // A null state with no error yields a new LoadingState.
        stateHolder.value as ViewState? ?: LoadingState()
      } else {
        ErrorState(errorHolder.value as Throwable, retryAction = RetryAction(owner.retrySource))
      }
    ) as R
  }

}
