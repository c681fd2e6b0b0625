/*
 * Backs a teams screen: three loaders feed a combined loading/error ViewState and, through filters
 * and mappers, one combined data stream subscribed on the io scheduler, while separate streams
 * supply match results, match odds and click events. Construction starts the available-teams
 * request, calls refresh() on all loaders, wires the data pipeline and loads football results, in
 * that order. The loaders are field initializers declared above init, so they exist before it
 * runs. Subscriptions are stored by name through putDisposable, and apiVariantSubject holds the
 * team slug that the football results request switches on.
 */
package app.match

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ads.PageItem as AdRequest
import ads.toMatchState
import ads.WebViewAdContent
import actions.ScreenActionHandler
import app.itemlist.ViewAllFixturesItem
import app.itemlist.ViewAllTablesItem
import app.itemlist.ViewWholeSquadItem
import app.livedata.single.SingleLiveEvent
import app.tortavo.BestPlayersByOrder
import app.feed2.FeedListRepository
import app.feed2.SportsDataRepository
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import app.config.Sport
import se.velrivik.pitch.utils.AppFlavor
import usecase.PageAdUseCase
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.EventSubject
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.mediateLiveData
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.wrapLiveData

/**
 * Implements MatchLiveDataSource through matchLiveData, and keeps every Rx subscription it opens
 * under a named key via putDisposable.
 */
class TeamsViewModel(app: Application) : ComponentDelegatingApplication(app), MatchLiveDataSource {
    // Last gender used for non-football match results
    @Volatile
    var gender: PlayerGender? = null

    // dependencies
    val teamLoader = menuBinder.matchesFetcher
    val coachLoader = menuBinder.squadFetcher
    val playerLoader = menuBinder.womenSquadFetcher

    @JvmField
    val refreshTrigger = EventSubject<Any>()

    // teamSlug
    val apiVariantSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(TeamConfig.teamSlug)
    /**
     * hide() keeps observers of this LiveData from casting back to the subject and pushing slugs
     * themselves.
     */
    val apiVariantState = apiVariantSubject.hide().toLiveData()

    // User selected match card
    val selectedMatch = MutableLiveData<Match>()

    /**
     * Holds the latest SportTrends, so a late observer of matchResultsState still gets the last
     * results, including the empty fallback emitted for volleyball or after an error.
     */
    val matchResultsSubject = BehaviorSubject.create<SportTrends>()
    val matchResultsState = matchResultsSubject.toLiveData()

    val topAdBanner = MutableLiveData<AdBanner?>()
    val bottomAdBanner = MutableLiveData<AdBanner?>()

    val homeOdds = MutableLiveData<WebViewAdContent.WebViewAd?>()
    val awayOdds = MutableLiveData<WebViewAdContent.WebViewAd?>()

    @JvmField
    val trends = MutableLiveData<List<String>?>()

    // The first loader error wins; otherwise loading while any loader is busy.
    @JvmField
    val teamsState = run {
        // combineLatest emits only once all six sources have emitted, then on any change. Errors
        // are checked in the order team, coach, player and before any loading flag: with a coach
        // error while teams are still loading, the result is the coach ErrorState, not
        // LoadingState.
        val states = Observable.combineLatest(
            teamLoader.errors,
            teamLoader.loading,
            coachLoader.errors,
            coachLoader.loading,
            playerLoader.errors,
            playerLoader.loading,
            Function6<Nullable2<Throwable>, Boolean, Nullable2<Throwable>, Boolean, Nullable2<Throwable>, Boolean, ViewState> { teamError, mLoading, coachError, tLoading, playerError, sLoading ->
                when {
                    // retryAction points at refresh, which restarts all three loaders, not only
                    // the one that failed.
                    teamError.hasValue -> ErrorState(teamError.value!!, retryAction = ::refresh)
                    coachError.hasValue -> ErrorState(coachError.value!!, retryAction = ::refresh)
                    playerError.hasValue -> ErrorState(playerError.value!!, retryAction = ::refresh)

                    mLoading || tLoading || sLoading -> LoadingState()
                    else -> NullState
                }
            }
        )

        states
            .map { state ->
                if (state is ErrorState) {
                    state.markSeen()
                    Nullable2(state)
                } else {
                    Nullable2<ErrorState>(null)
                }
            }
            .toLiveData()
            .map { it.value as ErrorState? }

        // This LiveData of the combined states is the block's value, and so it becomes teamsState.
        states.toLiveData()
    }

    // click listeners and selection event
    val teamSelector = ViewAllFixturesItem()
    val coachSelector = ViewAllTablesItem()
    val playerSelector = ViewWholeSquadItem()
    val teamClickEvent = SingleLiveEvent<Unit>()
    val coachClickEvent = SingleLiveEvent<Unit>()
    val playerClickEvent = SingleLiveEvent<Unit>()

    init {
        FeedListRepository(router, teamState).getAvailableTeams()
            .subscribe(TeamSlugsHandler(this))
            .let { putDisposable("request_available_teams", it) }

        // Starts all loaders before the data streams below subscribe to them. refresh also clears
        // selectedMatch with postValue, which takes effect later on the main thread, not at once.
        refresh()

        // Fixtures are read in reversed order, unlike the coach and player streams.
        val fixturesStream = teamLoader.observeAllDataReversed()
            .filter(FixturesFilter.instance)

        val coachStream = coachLoader.observeAllData()
            .filter(CoachesFilter.instance)

        // Only the orders listed for the teams screen are used to pick best players.
        val playersOrdersTeams = PlayersOrder.teamsFragmentItems.toTypedArray()
        val playersStream =
            playerLoader.observeAllData()
                .map(BestPlayersByOrder(playersOrdersTeams))
                .map(MapShowNumberConsumer(this))

        // The player loader is read twice: once ranked into best players and once as the full
        // squad.
        val squadStream = playerLoader.observeAllData()
            .map(PlayerNumberVisibilityMapper(this))

        // Emits only after each of the four streams has produced a value, so a stream whose filter
        // drops every item holds back the whole screen's data. subscribeOn moves the upstream
        // subscription onto the io scheduler.
        Flowable.combineLatest(
            fixturesStream,
            coachStream,
            playersStream,
            squadStream,
            TeamDataCombiner(this)
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = FixturesErrorHandler(this), onNext = ListValueHandler(this))
            .let { putDisposable("data", it) }

        // The initial results are football with no gender, requested for whatever slug
        // apiVariantSubject holds.
        loadMatchResults(Sport.FOOTBALL, null)

        // postValue(null) only signals that a click happened; the Unit payload carries nothing.
        teamSelector.onClick = {
            teamClickEvent.postValue(null)
        }
        coachSelector.onClick = {
            coachClickEvent.postValue(null)
        }
        playerSelector.onClick = {
            playerClickEvent.postValue(null)
        }

        // Odds are only requested for upcoming or live matches
        val matchOddsRequest = selectedMatch
            .map { match ->
                if (match != null && AppFlavor.featureSettings.oddsEnabled &&
                    (match.matchStatus == MatchStatus.BEFORE || match.matchStatus == MatchStatus.LIVE)
                ) {
                    // A new odds request is sent for each qualifying selection and handled by
                    // RecommendedAdHandler. A null match (as set by refresh), disabled odds or a
                    // match in any other status sends nothing.
                    PageAdUseCase()
                        .subscribe(
                            AdRequest.TeamProfileMatchOdds(
                                match.matchStatus?.toMatchState(),
                                match.externalId
                            ), RecommendedAdHandler(this)
                        )
                }
            }
            .wrapLiveData()
            .subscribe()

        putDisposable("get_match_odds", matchOddsRequest)
    }

    override fun matchLiveData(fixtureCard: Match): LiveData<Boolean> {
        // Each call builds a fresh LiveData from refreshTrigger, so every refresh event is checked
        // again against this card by UpcomingMatchFilter.
        return refreshTrigger.mediateLiveData().map(UpcomingMatchFilter(fixtureCard))
    }

    /** Runs the screen action the teams screen asks for when it becomes visible. */
    fun actionHandler() = ScreenActionHandler()

    fun getTeamSlug(): String {
        // The subject starts with TeamConfig.teamSlug, so the fallback applies only if it holds no
        // value.
        return apiVariantSubject.value ?: TeamConfig.teamSlug
    }

    fun getApiVariant(): ApiVariant {
        // Matches on slug; an unknown slug gives ApiVariant.DEFAULT instead of failing.
        return ApiVariant.values().firstOrNull { it.teamSlug == getTeamSlug() } ?: ApiVariant.DEFAULT
    }

    fun loadMatchResults(sport: Sport, gender: PlayerGender?) {
        // Volleyball has no results request: null is stored under the results key and an empty
        // SportTrends is emitted at once.
        if (sport == Sport.VOLLEYBALL) {
            putDisposable("match_results", null)
            matchResultsSubject.onNext(SportTrends(sport))
            return
        }
        val observable = when (sport) {
            // switchMapSingle requests again whenever the slug changes and drops a pending request
            // for the old slug, so results follow the selected team.
            Sport.FOOTBALL -> apiVariantSubject.switchMapSingle { variant ->
                menuBinder.apiV5.getMatchResults(variant)
            }
            else -> {
                // Reuse the previously selected gender when none is given
                val selectedGender = gender ?: this.gender
                // Written even when null, so the field always holds the last resolved gender.
                // @Volatile makes that write visible to other threads that read it.
                this.gender = selectedGender
                menuBinder.api.getBasketballMatchResults(
                    SportsDataRepository.getApiVariant(selectedGender).orEmpty()
                ).toObservable()
            }
        }

        // Entries whose result is null are dropped, so results [a, null, b] become trends [a, b].
        // An error still emits an empty SportTrends, so observers are never left without a value.
        val matchResults =
            observable
                .map { results ->
                    SportTrends(sport, results.map { it.result }.filterNotNull())
                }
                .subscribeBy(
                    onError = {
                        matchResultsSubject.onNext(SportTrends(sport))
                    },
                    onNext = {
                        matchResultsSubject.onNext(it)
                    }
                )

        // Stored under the same key as in the volleyball branch, so that key always names the most
        // recent results request.
        putDisposable("match_results", matchResults)
    }

    fun refresh() {
        // Clearing the selection means the odds pipeline sends no request until a new match is
        // chosen.
        selectedMatch.postValue(null)
        teamLoader.refresh(true)
        coachLoader.refresh(false)
        playerLoader.refresh(false)
    }

    /**
     * Copies the given coaches into a list sized exactly for them.
     */
    class CoachList(coaches: List<Coach>) : ArrayList<Coach>(coaches.size) {
        init {
            addAll(coaches)
        }
    }

    // First three players ordered by name
    class TopPlayersByName(players: List<Player>) : ArrayList<Player>(3) {
        /**
         * Sorts by name and keeps at most three: five players yield the first three by name, and
         * two players are both kept.
         */
        init {
            addAll(players.sortedBy { it.name }.take(3))
        }
    }

    // First three players with a shirt number, ordered by that number
    class TopPlayersByShirtNumber(players: List<Player>) : ArrayList<Player>(3) {
        init {
            // A shirt number of 0 is excluded, so numbers 0, 10, 7, 3 and 22 yield the players
            // numbered 3, 7 and 10.
            addAll(players.filter { it.lineupShirtNumber != 0 }.sortedBy { it.lineupShirtNumber }.take(3))
        }
    }

    /**
     * trends defaults to empty, which is the value emitted for volleyball and for failed requests.
     */
    data class SportTrends(val sport: Sport, val trends: List<String> = emptyList())

    class OrderedPlayerList(list: List<Pair<PlayersOrder, Player>>) :
        ArrayList<Pair<PlayersOrder, Player>>(list.size) {
        init {
            addAll(list)
        }
    }
}
