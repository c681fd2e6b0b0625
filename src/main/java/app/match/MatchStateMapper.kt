package app.match

import io.reactivex.Completable
import se.velrivik.pitch.model.entities.team.Match

/** A match fetched again (a poll was published for it) becomes the screen's match. */
class MatchStateMapper(private val viewModel: MatchDetailViewModel2) : (Match) -> Completable {
    override fun invoke(match: Match): Completable = Completable.fromAction { viewModel.matchSubject.onNext(match) }
}
