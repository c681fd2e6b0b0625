package app.match

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ads.AdRequest
import ads.MatchStateMapper
import ads.WebViewAdContent
import app.itemlist.ViewAllFixturesItem
import app.itemlist.ViewAllTablesItem
import app.itemlist.ViewWholeSquadItem
import app.livedata.single.SingleLiveEvent
import app.tortavo.BestPlayersByOrder
import app.repository.Repositories
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import reactive.Flowable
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
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.CurrentClub
import se.velrivik.pitch.utils.EventSubject
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.mediateLiveData
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.wrapLiveData

class TeamsViewModel(app: Application) : BaseViewModel(app), DataBindingBase {
    // Last gender used for non-football match results
    @Volatile
    var gender: PlayerGender? = null

    // dependencies
    val teamLoader = repositories().teamLoader
    val coachLoader = repositories().coachLoader
    val playerLoader = repositories().playerLoader

    val refreshTrigger = EventSubject<Any>()

    // teamSlug
    val apiVariantSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(CurrentClub.teamSlug)
    val apiVariantState = apiVariantSubject.hide().toLiveData()

    // User selected match card
    val selectedMatch = MutableLiveData<Match>()

    val matchResultsSubject = BehaviorSubject.create<SportTrends>()
    val matchResultsState = matchResultsSubject.toLiveData()

    val topAdBanner = MutableLiveData<AdBanner?>()
    val bottomAdBanner = MutableLiveData<AdBanner?>()

    val homeOdds = MutableLiveData<WebViewAdContent.WebViewAd?>()
    val awayOdds = MutableLiveData<WebViewAdContent.WebViewAd?>()

    val trends = MutableLiveData<List<String>?>()

    // The first loader error wins; otherwise loading while any loader is busy.
    val teamsState = run {
        val states = Observable.combineLatest(
            teamLoader.errors,
            teamLoader.loading,
            coachLoader.errors,
            coachLoader.loading,
            playerLoader.errors,
            playerLoader.loading,
            Function6<Nullable2<Throwable>, Boolean, Nullable2<Throwable>, Boolean, Nullable2<Throwable>, Boolean, ViewState> { teamError, mLoading, coachError, tLoading, playerError, sLoading ->
                when {
                    // Order sets priority: a team error beats a coach error, which beats a player
                    // error, and any error beats loading.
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

        // Exposes the combined loader state; it emits only after all six loader streams have
        // emitted once.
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
        teamsService().availableTeams()
            .subscribe(AvailableTeamsHandler(this))
            .let { putDisposable("request_available_teams", it) }

        // Runs before the streams below are built, so the first data comes from this reload; only
        // the team loader is passed true.
        refresh()

        val fixturesStream = teamLoader.refreshFlow()
            .filter(FixturesFilter.instance)

        val coachStream = coachLoader.dataFlow()
            .filter(CoachesFilter.instance)

        val playersOrdersTeams = PlayersOrder.teamsFragmentItems.toTypedArray()
        val playersStream =
            playerLoader.dataFlow()
                .map(BestPlayersByOrder(playersOrdersTeams))
                .map(PlayerRowsMapper(this))

        val squadStream = playerLoader.dataFlow()
            .map(SquadMapper(this))

        // Emits only once fixtures, coaches, players and squad have each emitted at least once,
        // then on any later change.
        Flowable.combineLatest(
            fixturesStream,
            coachStream,
            playersStream,
            squadStream,
            TeamDataCombiner(this)
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = DataErrorHandler(this), onNext = DataHandler(this))
            .let { putDisposable("data", it) }

        // Football results load by default, with no gender.
        loadMatchResults(TeamsFragment.SportsCompanion.Sport.FOOTBALL, null)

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
        val matchOddsRequest = selectedMatch.mapLiveData()
            .map { match ->
                if (match != null && CurrentClub.clubConfig.showOdds &&
                    (match.matchStatus == MatchStatus.BEFORE || match.matchStatus == MatchStatus.LIVE)
                ) {
                    adsService()
                        .load(
                            AdRequest.TeamProfileMatchOdds(
                                MatchStateMapper.toMatchState(match.matchStatus),
                                match.externalId
                            ), OddsCallback(this)
                        )
                }
            }
            .wrapLiveData()
            .subscribe()

        putDisposable("get_match_odds", matchOddsRequest)
    }

    override fun matchLiveData(fixtureCard: Match): LiveData<Match> {
        // Each refresh event re-maps the given fixture card.
        return refreshTrigger.mediateLiveData().map(FixtureCardMapper(fixtureCard))
    }

    fun getTeamSlug(): String {
        // Falls back to CurrentClub.teamSlug if the subject holds no value.
        return apiVariantSubject.value ?: CurrentClub.teamSlug
    }

    fun getApiVariant(): ApiVariant {
        // A slug that matches no ApiVariant maps to DEFAULT.
        return ApiVariant.values().firstOrNull { it.teamSlug == getTeamSlug() } ?: ApiVariant.DEFAULT
    }

    fun loadMatchResults(sport: TeamsFragment.SportsCompanion.Sport, gender: PlayerGender?) {
        // Volleyball never makes a request and publishes empty trends straight away.
        if (sport == TeamsFragment.SportsCompanion.Sport.VOLLEYBALL) {
            matchResultsSubject.onNext(SportTrends(sport))
            return
        }
        val observable = when (sport) {
            // Follows the team slug; switchMapSingle drops an in-flight request when a new slug
            // arrives.
            TeamsFragment.SportsCompanion.Sport.FOOTBALL -> apiVariantSubject.switchMapSingle { variant ->
                repositories().matchResults.getResults(variant)
            }
            else -> {
                // Reuse the previously selected gender when none is given
                val selectedGender = gender ?: this.gender
                // Stores the gender in use so a later call with null reuses it; if both are null
                // it stays null.
                this.gender = selectedGender
                repositories().sportResults.getResultsForGender(
                    Repositories.genderParam(selectedGender)
                ).toObservable()
            }
        }

        // An error still publishes an empty SportTrends for the requested sport.
        val matchResults =
            observable
                .map { results ->
                    SportTrends(sport, cy.v_2.o0(results.map { it.result }))
                }
                .subscribeBy(
                    onError = {
                        matchResultsSubject.onNext(SportTrends(sport))
                    },
                    onNext = {
                        matchResultsSubject.onNext(it)
                    }
                )

        // Every call stores its subscription under the same key.
        putDisposable("match_results", matchResults)
    }

    fun refresh() {
        // Clearing the selection means no odds request is made until a match is selected again.
        selectedMatch.postValue(null)
        teamLoader.reload(true)
        coachLoader.reload(false)
        playerLoader.reload(false)
    }

    /**
     * Copies the coaches into a list sized to fit them.
     */
    class CoachList(coaches: List<Coach>) : ArrayList<Coach>(coaches.size) {
        init {
            addAll(coaches)
        }
    }

    // First three players ordered by name
    class TopPlayersByName(players: List<Player>) : ArrayList<Player>(3) {
        init {
            // With fewer than three players, all of them are kept.
            addAll(players.sortedBy { it.name }.take(3))
        }
    }

    // First three players with a shirt number, ordered by that number
    class TopPlayersByShirtNumber(players: List<Player>) : ArrayList<Player>(3) {
        init {
            // A shirt number of 0 is treated as no number and is excluded, e.g. numbers 0, 9, 4,
            // 7, 1 give 1, 4, 7.
            addAll(players.filter { it.lineupShirtNumber != 0 }.sortedBy { it.lineupShirtNumber }.take(3))
        }
    }

    /**
     * Empty trends are used for volleyball and for failed loads.
     */
    data class SportTrends(val sport: TeamsFragment.SportsCompanion.Sport, val trends: List<String> = emptyList())

    class OrderedPlayerList(list: List<Pair<PlayersOrder, Player>>) :
        ArrayList<Pair<PlayersOrder, Player>>(list.size) {
        init {
            addAll(list)
        }
    }
}
