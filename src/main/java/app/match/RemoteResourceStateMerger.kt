package app.match

import app.state.ErrorState
import app.state.LoadingState
import app.state.ViewState
import io.reactivex.functions.BiFunction
import se.velrivik.pitch.utils.Nullable2

/**
 * The remote resource page's state from its feed state and its comments' error: an error wins, and retrying it reloads
 * the comments; with neither, the page shows as loading.
 */
class ResultStateMerger(private val owner: FeedViewModel3) :
  BiFunction<Nullable2<ViewState>, Nullable2<Throwable>, ViewState> {
  override fun apply(state: Nullable2<ViewState>, error: Nullable2<Throwable>): ViewState {
    val throwable = error.value ?: return state.value ?: LoadingState()
    return ErrorState(throwable, retryAction = owner.commentsFactory::invalidate)
  }
}
