/*
 * For each query string, clears pollState to NullState first, then passes the query to
 * appendMessage.
 */
package app.match

import app.state.NullState

class SearchQueryHandler(private val viewModel: MatchDetailViewModel) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.pollState.onNext(NullState);
        MatchDetailViewModel.appendMessage(viewModel, query);
    }
}
