/*
 * invalidate drives the data flow: it refreshes the fetcher, adds labels to each list off the main
 * thread and pushes the result into fixturesSubject. fixtures combines that subject with
 * tournamentFilter. state combines the fetcher's error and loading streams into an error or null
 * view state, whose retry calls invalidate again. The first data emission that contains a label
 * posts a single scroll to that label.
 */
package app.match

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.itemlist.ItemListLabel
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Loads fixtures, adds section labels to the list and supports filtering it by tournament.
 */
class FixturesViewModel(app: Application) : ComponentDelegatingApplication(app), MatchLiveDataSource {

    val fixtureStream = menuBinder.matchesFetcher
    /**
     * Starts with an empty value, and an empty value means the list is not filtered.
     */
    val tournamentFilter = BehaviorSubject.createDefault(Nullable2<String>(null))

    /**
     * Distinct, sorted tournament names from the latest unfiltered list, recomputed on each data
     * emission.
     */
    var tournamentNames: List<String> = emptyList()

    val selectedTournament = tournamentFilter.createWithOptionalOwner()
            .map(NonBlankTournamentMapper)

    val fixturesSubject = BehaviorSubject.create<List<Any>>()
    val fixtures = Observable.combineLatest(
            fixturesSubject,
            tournamentFilter,
            BiFunction<List<Any>, Nullable2<String>, List<Any>> { fixtures, tournamentFilter ->
                val predicate = { fixture: Any ->
                    tournamentFilter.value == null || (fixture is Match && fixture.tournamentName == tournamentFilter.value)
                }
                // When a filter is set, only matches of that tournament are kept, so the section
                // labels are dropped. Without a filter, the list passes through unchanged.
                fixtures.filterTo(mutableListOf(), predicate)
            }
    ).createWithOptionalOwner()

    val state: Observable<ViewState> = Observable.combineLatest(
            fixtureStream.errors,
            fixtureStream.loading,
            BiFunction<Nullable2<Throwable>, Boolean, ViewState> { error, _ ->
                if (error.hasValue) {
                    // The loading value is ignored, but combineLatest emits no state until both
                    // streams have emitted.
                    ErrorState(error.value!!, retryAction = ::invalidate)
                } else {
                    NullState
                }
            }
    )

    val stateLiveData = state.createWithOptionalOwner()

    val scrollToPosition = SingleLiveEvent<Int>()
    /** A position to jump to at once, without the layout-triggered smooth scroll; as on the basketball fixtures, nothing posts it yet. */
    val pendingScroll = SingleLiveEvent<Int>()

    var scrolled = false

    val showLoadMoreButton = run {
        // True when any item left after tournament filtering is a Match whose status is BEFORE.
        fixtures.map(HasStartedMatchPredicate)
    }

    val refreshing = MutableLiveData<Boolean>(true)
    val loading = MutableLiveData<Boolean>(true)
    val empty = MutableLiveData<Boolean>(false)

    override fun matchLiveData(fixtureCard: Match): LiveData<Boolean> {
        // Recomputed from the filtered list each time that list changes.
        return fixtures.map(UpcomingMatchChecker(fixtureCard))
    }

    init {
        // This block runs after the property initializers above, so invalidate finds
        // fixturesSubject, fixtures and scrollToPosition already set. The block must stay below
        // them.
        invalidate()
    }

    object NonBlankTournamentMapper : (Nullable2<String>) -> String? {
        override fun invoke(filter: Nullable2<String>): String? {
            // Null and blank names both map to null, so a blank filter reads as no selection.
            return filter.value?.let { if (it.isBlank()) null else it }
        }
    }

    fun invalidate() {
        fixtureStream.refresh(false)

        // Clearing the flag lets the next data emission scroll to the first label again.
        scrolled = false

        // Labels are inserted on a computation thread, and results come back on the main thread
        // before the subject and LiveData are updated.
        val data = fixtureStream.observeAllData().observeOn(Schedulers.computation()).map(SectionHeadersMapper).observeOn(AndroidSchedulers.mainThread())

        putDisposable("data", data.subscribeBy(onError = LogFixturesError, onNext = { list: List<Any> ->
                    fixturesSubject.onNext(list)
                    tournamentNames = list.mapNotNull { (it as? Match)?.tournamentName }.distinct().sorted()

                    if (!scrolled) {
                        // This reads the filtered list, so while a tournament filter is set no
                        // label is found and no scroll is posted.
                        val index = fixtures.value?.indexOfFirst { item -> item is ItemListLabel }

                        if (index != null && index != -1) {
                            // The flag is set only when a label was found, so an emission without
                            // labels leaves a later emission free to scroll.
                            scrolled = true
                            scrollToPosition.postValue(index)
                        }
                    }
                }))
    }

    object LogFixturesError : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            LogChannels.main.logError("Error getting fixtures: $e", e)
        }
    }

    object HasStartedMatchPredicate : (List<Any?>) -> Boolean {
        override fun invoke(items: List<Any?>): Boolean {
            return items.any {
                when (it) {
                    is Match -> it.matchStatus == MatchStatus.BEFORE
                    else -> false
                }
            }
        }
    }

    // Inserts section labels; indexes are looked up after each insertion
    object SectionHeadersMapper : (List<Any>) -> List<Any> {
        /**
         * Example: [R1, R2, U1, U2], where the R matches are AFTER and the U matches are BEFORE,
         * becomes [R1, latest_result, R2, upcoming_match, U1, more_fixtures, U2]. The results
         * label goes before the last finished match.
         */
        override fun invoke(matches: List<Any>): List<Any> = matches
                .toMutableList()
                .apply {
                    val endIndex = indexOfLast { match ->
                        when (match) {
                            is Match -> match.matchStatus == MatchStatus.AFTER
                            else -> false
                        }
                    }.takeUnless { it == -1 }

                    endIndex?.let {
                        add(it, ItemListLabel(R.string.latest_result))
                    }

                    val upcomingIndex = indexOfFirst { match ->
                        when (match) {
                            is Match -> match.matchStatus == MatchStatus.BEFORE
                            else -> false
                        }
                    }.takeUnless { it == -1 }
                    val liveIndex = indexOfFirst { match ->
                        when (match) {
                            is Match -> match.matchStatus == MatchStatus.LIVE
                            else -> false
                        }
                    }.takeUnless { it == -1 }

                    // Any LIVE match takes precedence: the upcoming label is added only when no
                    // match is LIVE.
                    if (liveIndex != null) {
                        val hasMoreFixtures = liveIndex + 1 < size

                        if (hasMoreFixtures) {
                            // The later index is filled first, so liveIndex still points at the
                            // live match when its own label is inserted.
                            add(liveIndex + 1, ItemListLabel(R.string.more_fixtures))
                        }

                        add(liveIndex, ItemListLabel(R.string.live))
                    } else if (upcomingIndex != null) {
                        val hasMoreFixtures = upcomingIndex + 1 < size

                        if (hasMoreFixtures) {
                            add(upcomingIndex + 1, ItemListLabel(R.string.more_fixtures))
                        }

                        add(upcomingIndex, ItemListLabel(R.string.upcoming_match))
                    }
                }
    }
}
