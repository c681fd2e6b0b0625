/*
 * Success callback for a loaded match: it resets the load state, publishes the match, then starts
 * tab building, optional odds ads and a tournament lookup. Publishing to matchSubject must come
 * before tab building, because PagerTabsLoader reads the match back from that subject and returns
 * early when it is empty.
 */
package app.match

import ads.PageItem as AdRequest
import ads.toMatchState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed2.TournamentDetailsExtractor
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppFlavor
import app.state.NullState

class MatchLoadedHandler(private val owner: MatchDetailViewModel2) : Function1<Match, Unit> {

    override fun invoke(match: Match) {
        owner.loadState.onNext(NullState)
        owner.matchSubject.onNext(match)
        val pagerTabsLoader = PagerTabsLoader(owner)
        // Tab building suspends on a lineup check, so it runs in the view model's coroutine scope
        // and is cancelled along with it.
        owner.viewModelScope.launch {
            pagerTabsLoader.load()
        }
        val adsEnabled = AppFlavor.featureSettings.oddsEnabled
        if (adsEnabled) {
            // Odds ads are requested only for before or live matches; the header and tab requests
            // carry the same state and external id.
            when (match.matchStatus) {
                MatchStatus.BEFORE, MatchStatus.LIVE -> {
                    val matchWebViewAd = AdRequest.MatchOddsHeader(
                        match.matchStatus?.toMatchState(),
                        match.externalId
                    )
                    val listener = AdPublisher(owner.topAd)
                    owner.adLoader.subscribe(matchWebViewAd, listener)
                    val matchPageOddsTb = AdRequest.MatchPageOddsTab(
                        match.matchStatus?.toMatchState(),
                        match.externalId
                    )
                    val listener2 = AdPublisher(owner.bottomAd)
                    owner.adLoader.subscribe(matchPageOddsTb, listener2)
                }
                else -> Unit
            }
        }
        val tournamentId = match.tournamentId
        if (tournamentId != null) {
            val apiVariant = owner.apiVariant
            val tournamentInfo = owner.menuBinder.apiWithTeamSlug.getTournamentDetails(apiVariant, tournamentId)
                .map { TournamentDetailsExtractor(it) }
            val handler = TournamentS11Handler(owner)
            // The tournament handler runs as a side effect on success, and the request is stored
            // under a fixed key.
            owner.putDisposable("get_tournament_info", tournamentInfo.doOnSuccess { handler(it) }.subscribe({}, {}))
        }
    }
}
