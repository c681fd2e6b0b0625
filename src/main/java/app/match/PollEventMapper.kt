package app.match

import app.feed2.QuizEvent
import reactive.Completable
import se.velrivik.pitch.utils.wrapClassName

class PollEventMapper(private val viewModel: MatchDetailViewModel2, private val currentMatchId: Long) : (QuizEvent) -> Any {
    override fun invoke(event: QuizEvent): Any {
        viewModel.wrapClassName().info.log("Poll event: $event")

        // Each event maps to a Completable. A published poll refetches its own matchId, which may
        // differ from currentMatchId. A revealed poll loads events for currentMatchId. Errors
        // surface as a failed Completable.
        return when (event) {
                is QuizEvent.PollPublished -> {
                    val matchId = event.matchId
                    val match = viewModel.matchRepository().service.getMatch(matchId)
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
