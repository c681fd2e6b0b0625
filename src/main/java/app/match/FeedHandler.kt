/*
 * Clears the poll state with NullState before pushing the new feed into the view model's feed
 * subject.
 */
package app.match

import app.state.NullState
import se.velrivik.pitch.model.entities.response.Feed

class FeedHandler(private val viewModel: MatchDetailViewModel
) : (Feed) -> Unit
{
    override fun invoke(feed: Feed) {
        viewModel.pollState.onNext(NullState)
        viewModel.feedSubject.onNext(feed)
    }
}
