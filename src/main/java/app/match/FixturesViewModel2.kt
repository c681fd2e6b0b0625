/*
 * Builds the fixtures list. Matches from the repository get section labels inserted and are pushed
 * into itemsSubject. They are then filtered by the selected competition and tournament calendar
 * before reaching the UI as filteredMatches. Every invalidate call, including the one from init,
 * refreshes the repository, rebuilds the labelled list on the computation scheduler and delivers
 * it on the main thread. There it also recomputes the competition and calendar choices and selects
 * the last calendar. The repository's error stream becomes a ViewState whose retry reruns
 * invalidate, and scroll targets go out through single-shot events.
 */
package app.match

import android.app.Application
import androidx.lifecycle.map
import app.itemlist.ItemListLabel
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import com.ajansnaber.goztepe.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class FixturesViewModel2(app: Application) : ComponentDelegatingApplication(app), MatchLiveDataSource {

    val repository = menuBinder.basketballFetcher

    /**
     * Latest labelled list before filtering; each onNext reruns the filter combination below.
     */
    val itemsSubject = BehaviorSubject.create<List<Any>>()
    /**
     * Both start as the same empty list and are replaced with the distinct values of each
     * delivered list.
     */
    var competitions = emptyList<String>()
    var tournamentCalendars = competitions

    /**
     * A Nullable2 holding null means no filter on that field, so at first both filters let every
     * match through.
     */
    val competitionFilter = BehaviorSubject.createDefault(Nullable2<String>(null))
    val calendarFilter = BehaviorSubject.createDefault(Nullable2<String>(null))

    val selectedCompetition = competitionFilter.createWithOptionalOwner().map { it.value }
    val selectedCalendar = calendarFilter.createWithOptionalOwner().map { it.value }

    /**
     * Recomputed whenever the list or either filter changes, and debounced by 100 ms so a new list
     * followed by the calendar reset yields one result. Non-match items such as labels always
     * pass; a match is dropped only if a set competition or calendar differs from its own.
     * Example: with calendar "B" and no competition filter, a match in "A" goes and one in "B"
     * stays.
     */
    private val filteredMatchesSource: Observable<List<Any>> = Observable.combineLatest(itemsSubject, competitionFilter, calendarFilter, Function3<List<Any>, Nullable2<String>, Nullable2<String>, List<Any>> { fixtures, competition, calendar ->
        fixtures
                .filter {
                    if (it !is Match) true else {
                        !(competition.value != null && it.competition != competition.value 
                        || calendar.value != null && it.tournamentCalendar != calendar.value)
                    }
                }
                .toMutableList()
                // Remove a trailing label with no matches after it
                .apply {
                    // Only the last item is checked, so an emptied label in the middle of the list
                    // stays.
                    if (lastOrNull() is ItemListLabel)
                        removeAt(size - 1)
                }
    })
            .debounce(100, TimeUnit.MILLISECONDS)

    val filteredMatches: ObservableLiveData<List<Any>> = filteredMatchesSource.createWithOptionalOwner()

    /**
     * Only the error value decides the state: an error gives an ErrorState whose retry calls
     * invalidate, otherwise NullState; the loading value is not used.
     */
    val state: Observable<ViewState> = Observable.combineLatest(repository.errors, repository.loading, BiFunction<Nullable2<Throwable>, Boolean, ViewState> { error, loading ->
        if (error.hasValue) ErrorState(error.value!!, retryAction = ::invalidate) else NullState })

    val stateData = state.createWithOptionalOwner()
    val pendingScroll = SingleLiveEvent<Int>()
    /**
     * Receives the list index that scrollToFirstResult finds.
     */
    val scrollPosition = SingleLiveEvent<Int>()

    /**
     * Starts loading as soon as the view model is built, so the first list arrives without a call
     * from the UI.
     */
    init {
        invalidate()
    }

    val loading = androidx.lifecycle.MutableLiveData<Boolean>(true)

    /**
     * True when any match left after filtering has status BEFORE.
     */
    val filterVisible = run {
        filteredMatches.map { items -> items.any { it is Match && it.matchStatus == MatchStatus.BEFORE} }
    }

    val refreshing = androidx.lifecycle.MutableLiveData<Boolean>(true)

    /**
     * Set once a scroll to the first result succeeds; invalidate resets it so the next delivered
     * list scrolls again.
     */
    var initialScrollDone = false

    /**
     * Maps the filtered list through a FirstUpcomingMatchPredicate built from the given card.
     */
    override fun matchLiveData(fixtureCard: Match) =
            filteredMatches.map(FirstUpcomingMatchPredicate(fixtureCard))

    fun invalidate() {
        // Asks the repository to refresh before subscribing again to its data.
        repository.refresh(false)
        initialScrollDone = false

        val source = repository.observeAllData()

        val fixtures = source.observeOn(Schedulers.computation()).map { matches: List<Match> ->
                    matches.toMutableList<Any>().apply {
                        // The latest-result label goes at the index of the last played match, so
                        // it sits just above that match. Example: [PLAYED, PLAYED, LIVE] becomes
                        // [PLAYED, label, PLAYED, LIVE].
                        indexOfLast { (it as? Match)?.matchStatus == MatchStatus.PLAYED }
                                .takeIf { it != -1 }
                                ?.let { index -> add(index, ItemListLabel(R.string.latest_result)) }

                        // If a live match exists it gets a live label above it and, when something
                        // follows, a more-fixtures label below. Otherwise the first FIXTURE match
                        // is labelled as the upcoming match in the same way. The run branch is
                        // reached only when no live match exists, because let returns a non-null
                        // Unit after adding.
                        indexOfFirst { (it as? Match)?.matchStatus == MatchStatus.LIVE }
                                .takeIf { it != -1 }?.let { index ->
                                    if (index + 1 < size)
                                        // Adding below before adding above keeps index pointing at
                                        // the match. Example: LIVE at 3 in a list of 5 gets
                                        // more-fixtures at 4, then the live label at 3, which
                                        // moves the match to 4.
                                        add(index + 1, ItemListLabel(R.string.more_fixtures))
                                    add(index, ItemListLabel(R.string.live))
                                } ?: run {
                                    indexOfFirst { (it as? Match)?.matchStatus == MatchStatus.FIXTURE }
                                            .takeIf { it != -1 }?.let { index ->
                                                if (index + 1 < size)
                                                    add(index + 1, ItemListLabel(R.string.more_fixtures))
                                                add(index, ItemListLabel(R.string.upcoming_match))
                                            }
                                }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

        // Errors are only logged. Each list replaces the unfiltered items and recomputes the
        // distinct competitions and calendars. It also selects the last calendar, replacing any
        // calendar chosen earlier. Until a scroll succeeds, the first filtered list after each
        // delivery is checked for a result to scroll to.
        putDisposable("data", fixtures.subscribeBy(onError = { error: Throwable -> LogChannels.log.logError("Error getting fixtures: $error", error) }, onNext = { items: List<Any> ->
                    itemsSubject.onNext(items)

                    // Update competitions and calendars, and select the last calendar
                    competitions = items.mapNotNull { (it as? Match)?.competition }.distinct().toList()
                    tournamentCalendars = items.mapNotNull { (it as? Match)?.tournamentCalendar }.distinct().toList()
                    calendarFilter.onNext(Nullable2<String>(tournamentCalendars.lastOrNull()))

                    if (!initialScrollDone)
                        putDisposable("scroll", filteredMatchesSource.take(1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe { filtered -> initialScrollDone = initialScrollDone || scrollToFirstResult(filtered) })
                }))

    }

    /**
     * Uses the current filtered value; returns false when none is set yet.
     */
    fun scrollToFirstResult(): Boolean = scrollToFirstResult(filteredMatches.value)

    /**
     * Posts the index of the first match whose status counts as a result and returns whether one
     * was found. Example: [label, FIXTURE, PLAYED] posts 2 if PLAYED's isResult is true; a null or
     * resultless list posts nothing and returns false.
     */
    private fun scrollToFirstResult(items: List<Any>?): Boolean {
        val index = items?.indexOfFirst { item -> (item as? Match)?.matchStatus?.isResult ?: false }?.takeIf { it != -1 }
        index?.also(scrollPosition::postValue)

        return when {
            index != null -> true
            else -> false
        }
    }
}
