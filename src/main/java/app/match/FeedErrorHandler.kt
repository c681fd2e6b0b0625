/*
 * Puts the poll stream of MatchDetailViewModel into an error state whose retry resets it to
 * NullState.
 */
package app.match

import app.state.ErrorState
import app.state.NullState

class FeedErrorHandler(private val owner: MatchDetailViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.pollState.onNext(ErrorState(error) { owner.pollState.onNext(NullState) })
    }
}
