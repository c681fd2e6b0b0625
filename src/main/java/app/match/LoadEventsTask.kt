package app.match

import io.reactivex.functions.Action

/**
 * A poll of the match was revealed: the match's polls are loaded again and, where the revealed poll
 * is its man of the match question, that question shows its result.
 */
class LoadEventsTask(private val pollId: Long, private val matchId: Long, private val viewModel: MatchDetailViewModel2) : Action {
    override fun run() {
        val polls = viewModel.menuBinder.apiWithTeamSlug.getSocialPolls(viewModel.apiVariant, matchId).map { it.data }
        viewModel.putDisposable(
            "reveal_poll_$pollId",
            polls.doOnSuccess(RevealManOfTheMatchAction(viewModel, pollId)).doOnSuccess(RevealManOfTheMatchLogHandler(viewModel)).subscribe({ }, { })
        )
    }
}
