/*
 * Holds a squad player list sorted by a chosen order and exposed as LiveData, along with loading
 * state and order options. The paging source's observeAllData is combined twice: once raw, and
 * once mapped through EntityMapper and BestPlayersByOrder into a map keyed by PlayersOrder.
 * PlayerOrderCombiner merges the two, and LoadingStateUpdater or ErrorEventDispatcher handle the
 * outcome. The visible list comes from combining orderSubject with playersSource, so nothing shows
 * until both have emitted. pendingRefresh is read and cleared on the next sorted emission.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import app.paging.EntityMapper
import app.tortavo.BestPlayersByOrder
import io.reactivex.Flowable
import app.state.LoadingState
import app.state.ViewState
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.notifyUnit
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.internal.functions.Functions
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class PlayersViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val playersSource = BehaviorSubject.create<List<Player>>()

    val loadingState = BehaviorSubject.createDefault<ViewState>(LoadingState())

    /**
     * A state reaches observers only if no different state follows within 100 ms. For example,
     * Loading followed 50 ms later by another state shows only the later one.
     */
    val debouncedState: ObservableLiveData<ViewState> = loadingState.distinctUntilChanged()
        .debounce(100, TimeUnit.MILLISECONDS)
        .createWithOptionalOwner()


    val playersPagingSource = menuBinder.womenSquadFetcher
    val playerKey = playersPagingSource.currentVariant
    val refreshAction = SingleLiveEvent<Unit>()
    /**
     * When true, the next sorted list fires refreshAction once and resets the flag, so setting it
     * defers a refresh until fresh data arrives.
     */
    var pendingRefresh = false
    val isLoading = MutableLiveData<Boolean>(true)
    val searchQuery = MutableLiveData<String>("")
    val ordersSubject: BehaviorSubject<List<PlayersOrder>> =
        BehaviorSubject.create()
    val ordersLiveData: ObservableLiveData<List<PlayersOrder>> =
        ordersSubject.createWithOptionalOwner()

    val orderSubject = BehaviorSubject.create<PlayersOrder>()
    val orderLiveData: ObservableLiveData<PlayersOrder> =
        orderSubject.createWithOptionalOwner()

    val playerStatsSubject = SingleLiveEvent<Pair<Player, List<PlayerStats>>>()
    val playersLiveData: ObservableLiveData<List<Player>>

    init {
        playersLiveData =
            Observable.combineLatest(orderSubject, playersSource, PlayersSortFunction())
                .doOnNext { _: List<Player> ->
                    if (pendingRefresh) {
                        refreshAction.notifyUnit()
                        pendingRefresh = false
                    }
                }
                .subscribeOn(Schedulers.computation()).createWithOptionalOwner()

        // Each of the two inputs subscribes to observeAllData separately, and combineLatest calls
        // PlayerOrderCombiner only after both have emitted once.
        putDisposable("data",
            Flowable.combineLatest(
                    playersPagingSource.observeAllData(),
                    playersPagingSource.observeAllData().map(EntityMapper(1, BestPlayersByOrder(PlayersOrder.values()))),
                    PlayerOrderCombiner<List<Player>, Map<PlayersOrder, Player>, Unit>(this)
                ).subscribeBy(onError = ErrorEventDispatcher(this), onNext = LoadingStateUpdater(this)))
    }


    /**
     * compareValues puts null before any non-null value, so ascending sorts place players with no
     * value first. The Desc comparators swap the arguments, which places them last.
     */
    class PlayerOrderAscComparator(private val order: PlayersOrder) : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o1.getValue(order), o2.getValue(order))
        }
    }

    class PlayerNameAscComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    class PlayerOrderDescComparator(private val order: PlayersOrder) : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.getValue(order), o1.getValue(order))
        }
    }

    class PlayerNameDescComparator : Comparator<Player> {
        override fun compare(o1: Player, o2: Player): Int {
            return compareValues(o2.name, o1.name)
        }
    }

    /**
     * Sorts by name first, then by the order value. Because sortedWith is stable, ties keep the
     * name order: ascending values Bo=3, Al=3, Cy=5 give Al, Bo, Cy.
     */
    class PlayersSortFunction : BiFunction<PlayersOrder, List<Player>, List<Player>> {
        override fun apply(order: PlayersOrder, list: List<Player>): List<Player> {
            val descSortedBase = if (order.ascending) {
                val baseSorted = list.sortedWith(PlayerNameAscComparator())
                baseSorted.sortedWith(PlayerOrderAscComparator(order))
            } else {
                val baseSorted = list.sortedWith(PlayerNameDescComparator())
                baseSorted.sortedWith(PlayerOrderDescComparator(order))
            }
            // For example, descending on incoming A=0, B=2, C=0, D=5 gives D, B, then A, C.
            if (order.zeroLast) {
                // Players with a zero value follow, in the order of the incoming list
                val nonZero = descSortedBase.filter { it.getValue(order) != 0 }
                return nonZero.toMutableList().apply { addAll(list.filter { it.getValue(order) == 0 }) }
            }
            return descSortedBase
        }
    }
}
