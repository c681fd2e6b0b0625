/*
 * Merges the latest view state and the latest error into one ViewState for the comments screen,
 * and an error takes priority.
 */
package app.match

import app.state.ErrorState
import app.state.LoadingState
import app.state.ViewState
import se.velrivik.pitch.utils.Nullable2
import io.reactivex.functions.BiFunction

class CombineStatesFunction(private val owner: CommentsViewModel) : BiFunction<Nullable2<ViewState>, Nullable2<Throwable>, ViewState> {
    override fun apply(t1: Nullable2<ViewState>, t2: Nullable2<Throwable>): ViewState {
        val error = t2.value
        // With no error and no state the result is LoadingState. An error gives an ErrorState
        // whose retry invalidates the comments paging factory.
        return if (error == null) {
            t1.value ?: LoadingState()
        } else {
            ErrorState(error, retryAction = InvalidateReference3(owner.commentsFactory))
        }
    }
}
