/*
 * Logs every quiz event and turns it into work: a published poll reloads the team match and runs
 * MatchStateMapper on the result, an error becomes a failed Completable, and a revealed poll runs
 * LoadEventsTask as an action.
 */
package app.match

import app.feed2.QuizRepository.QuizEvent
import io.reactivex.Completable
import se.velrivik.pitch.utils.wrapClassName

class PollEventMapper(private val viewModel: MatchDetailViewModel2, private val currentMatchId: Long) : (QuizEvent) -> Any {
    override fun invoke(event: QuizEvent): Any {
        viewModel.wrapClassName().info.log("Poll event: $event")

        return when (event) {
                is QuizEvent.PollPublished -> {
                    val matchId = event.matchId
                    // A poll event without a matchId falls back to the match id this mapper was
                    // built with.
                    val match = viewModel.menuBinder.apiV5.getTeamMatch(viewModel.apiVariant, matchId ?: currentMatchId)
                    val mapper = MatchStateMapper(viewModel)
                    match.flatMapCompletable { value -> mapper(value) }
                }

                is QuizEvent.Error          -> {
                    Completable.error(event.error)
                }


                is QuizEvent.PollRevealed   -> {
                    val task = LoadEventsTask(event.pollId, currentMatchId, viewModel)
                    Completable.fromAction(task)
                }
            }
    }
}
