package app.feed2

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import api.PitchApi
import api.PitchApi2
import app.feed.paging.FeedListBuilder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.ClubTeam
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.team.Match

/**
 * What the feed screen loads: the paged feed (through the comment repository's feed requests), the
 * APIs its tags, carousel, teams and pinned matches come from, and the pinned matches last loaded.
 */
class FeedListRepository(
    repository: CommentRepository,
    val userSessionRepository: UserSessionRepository,
) {
    val contentApi: PitchApi2 = repository.apiV5
    val matchesApi: PitchApi = repository.api

    val feedListBuilder = FeedListBuilder(repository)

    val pagedFeed: LiveData<PagedList<Feed>> = LivePagedListBuilder(feedListBuilder, PAGE_SIZE).build()

    val pinnedMatches: BehaviorSubject<List<Match>> = BehaviorSubject.createDefault(emptyList())

    fun getAvailableTeams(): Observable<List<ClubTeam>> = contentApi.getTeams().map { it.data }

    companion object {
        const val PAGE_SIZE = 20
    }
}
