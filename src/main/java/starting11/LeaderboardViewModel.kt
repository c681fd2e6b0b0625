/*
 * Supplies a leaderboard screen with LiveData drawn from two leaderboard sources and several
 * repository streams. loadingComplete becomes true only once both flag streams have emitted true.
 * leaderboardState folds the loading, error and empty streams of leaderboardsFactory into one view
 * state. selectedTab picks the source behind pagedList and miveTixPagedList, and userRank, posted
 * by rank handlers, drives showInvalidRank.
 */
package starting11

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import app.leaderboard.MiveTixLeaderboard
import app.leaderboard.Starting11LeaderboardBase
import app.leaderboard.Starting11RepositoryLeaderboard
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import io.reactivex.Observable
import io.reactivex.functions.Function4
import kotlin.jvm.internal.FunctionAdapter
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.arch.core.executor.ArchTaskExecutor
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.League
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.mapLiveData
import io.reactivex.subjects.BehaviorSubject

class LeaderboardViewModel(app :Application) : ComponentDelegatingApplication(app) {
    /**
     * Paging source over starting11Repository; it also feeds the state streams of leaderboardState
     * and is what the retry action invalidates.
     */
    val leaderboardsFactory = Starting11RepositoryLeaderboard(starting11Repository)
    val miveTixFactory = MiveTixLeaderboard(formatter)
    /**
     * The prediction stream for the configured API variant, as LiveData; one of the two flags
     * loadingComplete waits for.
     */
    val starting11Ranks: ObservableLiveData<Boolean> = formatter.let { repository ->
        val apiVariant = TeamConfig.apiVariant()
        repository.observePrediction(apiVariant).toLiveData()
    }
    /**
     * The second flag for loadingComplete, from the Starting 11 enabled stream for the same API
     * variant.
     */
    val miveTixRanks: ObservableLiveData<Boolean> = starting11Repository.let { repository ->
        val apiVariant = TeamConfig.apiVariant()
        repository.observeStarting11Enabled(apiVariant).toLiveData()
    }

    /**
     * Each source sets only its own argument; updateLoading reads the other from that LiveData's
     * current value.
     */
    val loadingComplete = MediatorLiveData<Boolean>().apply {
        addSource(starting11Ranks, FunctionObserver<Boolean> { updateLoading(z = it) })
        addSource(miveTixRanks, FunctionObserver<Boolean> { updateLoading(z1 = it) })
    }

    /**
     * Defaults let each caller pass only its own flag; a source with no value yet counts as false.
     * Example: z true, miveTixRanks unset gives false.
     */
    private fun updateLoading(z: Boolean = starting11Ranks.value ?: false, z1: Boolean = miveTixRanks.value ?: false) {
        loadingComplete.postValue(z && z1)
    }

    /**
     * combineLatest emits nothing until all four inputs have emitted; the default subject gives
     * NullState at once so that input never holds the result back.
     */
    val leaderboardState = Observable.combineLatest(
        BehaviorSubject.createDefault(NullState),
        leaderboardsFactory.loadingState,
        leaderboardsFactory.errorState,
        leaderboardsFactory.emptyObservable,
        Function4 { loading: app.state.ViewState, isLoading: Boolean, error: se.velrivik.pitch.utils.Nullable2<Throwable>, isEmpty: Boolean ->
        when {
            // Checks run in priority order, so loading hides an error and an error hides
            // emptiness. Example: isLoading false, error set, isEmpty true gives ErrorState.
            isLoading -> LoadingState()
            // The retry calls invalidate on leaderboardsFactory, whichever tab is selected.
            error.value != null -> ErrorState(
                error.value!!,
                retryAction = DataSourceInvalidator(
                    leaderboardsFactory
                )
            )
            isEmpty -> EmptyState()
            // With no flag set the first input is returned, which is always NullState because that
            // subject receives no other value.
            loading == NullState -> loading
            else -> loading
        }
    }).toLiveData()

    val selectedTab = MutableLiveData<SeasonLeaderboardsFragment.LeaderboardsTab>()
    /**
     * Only SCORE_PREDICTOR picks miveTixFactory; every other tab value uses
     * leaderboardsFactory.
     */
    private val tabSource = selectedTab.mapLiveData {
        when(it){
            SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR -> miveTixFactory
            else -> leaderboardsFactory
        }
    }
    /**
     * switchMap drops the previous tab's paged list and builds a new one each time tabSource
     * emits.
     */
    val pagedList = tabSource.switchMap(LeaderboardPagedListMapper)
    val seasonId = MutableLiveData<Long>()
    val leagues = MutableLiveData<List<League>>()
    val miveTixPagedList = tabSource.switchMap(LeaderboardItemsMapperPaged)
    val userRank = MutableLiveData<Starting11UserRank>()

    val userFullName = CurrentUser.currentUserFlow.mapLiveData(UserFullNameMapper)
    val isRefreshing = MutableLiveData<Boolean>(false)
    val showInvalidRank = userRank.mapLiveData(InvalidRankFilter)

    companion object {
        // Builds a paged list of the leaderboard with pages of 10 items.
        object LeaderboardPagedListMapper : (Starting11LeaderboardBase) -> LiveData<PagedList<Starting11Participant>> {
            override fun invoke(it: Starting11LeaderboardBase): LiveData<PagedList<Starting11Participant>> {
                // Only the page size is set; other PagedList.Config values keep the builder
                // defaults.
                val config = PagedList.Config.Builder().apply { setPageSize(10) }.build()
                // Pages are fetched on the architecture components IO executor, off the main
                // thread.
                val executor = ArchTaskExecutor.getIOThreadExecutor()
                return LivePagedListBuilder(
                    it,
                    config
                ).setFetchExecutor(executor).build()
            }
        }

        object LeaderboardItemsMapperPaged : (Starting11LeaderboardBase) -> ObservableLiveData<Starting11Participant> {
            override fun invoke(p1: Starting11LeaderboardBase): ObservableLiveData<Starting11Participant> =
                p1.leaderboardFlow.toLiveData()
        }

        object UserFullNameMapper : (User?) -> String? {
            override fun invoke(p1: User?): String? = p1?.fullName
        }

        // True exactly when the rank's valid flag is false; feeds showInvalidRank.
        object InvalidRankFilter : (Starting11UserRank) -> Boolean {
            override fun invoke(p1: Starting11UserRank): Boolean = !p1.valid
        }

        // Wraps a Kotlin function as a LiveData observer.
        class FunctionObserver<T>(private val function: (T) -> Unit):
            Observer<T>, FunctionAdapter {
            override fun onChanged(newValue: T) = function.invoke(newValue)
            /**
             * Equal to any observer that is also a function adapter around the same function,
             * consistent with hashCode from that function.
             */
            override fun equals(other: Any?): Boolean = other is Observer<*>
                    && other is FunctionAdapter
                    && function == other.functionDelegate

            override fun getFunctionDelegate(): Function<*> = function
            override fun hashCode(): Int = function.hashCode()
        }

        // Retry action handed to ErrorState; each call invalidates the held leaderboard source.
        class DataSourceInvalidator(val receiver: Starting11RepositoryLeaderboard):()->Unit {
            override fun invoke() = receiver.invalidate()
        }
    }
}
