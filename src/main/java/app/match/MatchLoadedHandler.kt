package app.match

import ads.AdRequest
import ads.MatchStateMapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed2.TournamentDetailsExtractor
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.ClubConfig
import app.state.NullState

class MatchLoadedHandler(private val owner: MatchDetailViewModel2) : Function1<Match, Unit> {

    override fun invoke(match: Match) {
        owner.loadState.onNext(NullState)
        // matchSubject must hold the match before PagerTabsLoader.load reads it, or load returns
        // without posting tabs.
        owner.matchSubject.onNext(match)
        val pagerTabsLoader = PagerTabsLoader(owner)
        // Tabs are built after invoke returns and are cancelled along with viewModelScope.
        owner.viewModelScope.launch {
            pagerTabsLoader.load()
        }
        val adsEnabled = ClubConfig.getInstance().features.matchAds
        if (adsEnabled) {
            // Ads are only requested for BEFORE or LIVE matches: two requests, each with its own
            // AdPublisher.
            when (match.matchStatus) {
                MatchStatus.BEFORE, MatchStatus.LIVE -> {
                    val matchWebViewAd = AdRequest.MatchOddsHeader(
                        match.matchStatus?.let { MatchStateMapper.toMatchState(it) },
                        match.externalId
                    )
                    val listener = AdPublisher(owner.likeAnimation)
                    owner.adLoader.loadAd(matchWebViewAd, listener)
                    val matchPageOddsTb = MatchPageOddsTab(
                        match.matchStatus?.let { MatchStateMapper.toMatchState(it) },
                        match.externalId
                    )
                    val listener2 = AdPublisher(owner.unlikeAnimation)
                    owner.adLoader.loadAd(matchPageOddsTb, listener2)
                }
                else -> Unit
            }
        }
        val tournamentId = match.tournamentId
        // A match without a tournament id makes no tournament request.
        if (tournamentId != null) {
            val apiVariant = owner.apiVariant
            val tournamentInfo = owner.tournamentRepository.api.getTournamentInfo(apiVariant, tournamentId)
                .map { TournamentDetailsExtractor(it) }
            val handler = TournamentS11Handler(owner)
            owner.putDisposable("get_tournament_info", tournamentInfo.doOnSuccess { handler(it) }.subscribe())
        }
    }
}
