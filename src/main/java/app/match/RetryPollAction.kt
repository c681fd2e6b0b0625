/*
 * A retry callback that resets the TopicViewModel state stream to NullState.
 */
package app.match

import app.state.NullState

class RetryPollAction(private val owner: TopicViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.state.onNext(NullState)
    }
}
