/*
 * Puts the TopicViewModel state into an error whose retry resets it to NullState.
 */
package app.match

import app.state.ErrorState
import app.state.NullState

class StoryErrorRetryHandler(private val owner: TopicViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.state.onNext(ErrorState(error) { owner.state.onNext(NullState) })
    }
}
