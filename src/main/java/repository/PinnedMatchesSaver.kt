package repository

import app.feed2.FeedListRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.team.Match

/** Keeps the loaded pinned matches in the feed repository and passes them on. */
class PinnedMatchesSaver(private val repository: FeedListRepository) : (List<Match>) -> Single<List<Match>> {
    override fun invoke(matches: List<Match>): Single<List<Match>> {
        repository.pinnedMatches.onNext(matches)
        return Single.just(matches)
    }
}
