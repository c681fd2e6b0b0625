/*
 * Loads a volleyball squad and its coaches in parallel on IO threads, groups each by gender and
 * exposes the result as a flat item list with a load state. loadSquad runs from init and again
 * through the retry action. It emits a loading state, then either NullState with the items or an
 * ErrorState after the items are cleared. The gendered maps are reused across loads.
 */
package app.match

import ads.AdLoaderCallable
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.itemlist.ItemListLabel
import app.feed2.ListMapper
import app.feed2.SortedCoachesMapper
import app.feed2.VolleyballSquadLoader
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.GenderedCoaches
import se.velrivik.pitch.model.entities.team.GenderedPlayers
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.HardcodedPlayer
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.LogChannels.appLog
import se.velrivik.pitch.utils.createWithOptionalOwner
import app.state.ErrorState
import app.state.ViewState as LoadState
import app.state.LoadingState
import app.state.NullState

class VolleyballSquadViewModel(app: Application) : ComponentDelegatingApplication(app = app) {

    val pendingItems = ObservableList<Any>()

    /**
     * The same map instance is placed into pendingItems, so it is cleared and refilled in place on
     * each load rather than replaced.
     */
    private val playersByGender = GenderedPlayers()

    private val coachesByGender = GenderedCoaches()

    val genderSelection: MutableLiveData<PlayerGender> = MutableLiveData(PlayerGender.MAN)

    val stateSubject: BehaviorSubject<LoadState> = BehaviorSubject.createDefault(LoadingState())

    val stateObservable = stateSubject.createWithOptionalOwner()

    fun loadSquad() {
        stateSubject.onNext(LoadingState())
        val players = Observable.fromCallable(VolleyballSquadLoader(menuBinder))
            .subscribeOn(Schedulers.io())
            .map { ListMapper(it) as List<HardcodedPlayer> }
        val sortedCoaches = Observable.fromCallable(AdLoaderCallable(menuBinder, 1))
            .subscribeOn(Schedulers.io())
            .map { SortedCoachesMapper(it) }
        // zip waits for both sources, and if either fails the combined stream errors and no items
        // are shown.
        val squadItems = Observable.zip(
            players,
            sortedCoaches,
            BiFunction<List<HardcodedPlayer>, List<Coach>, List<Any>> { playerList, coachList ->
                val allItems = ArrayList<Any>()
                // A section label and its map are added only for a non-empty list; two empty lists
                // give an empty item list and still end in NullState.
                if (playerList.isNotEmpty()) {
                    playersByGender.clear()
                    // Example: players with genders MAN, WOMAN, MAN give MAN two players and WOMAN
                    // one.
                    val grouped = playerList.groupBy { it.gender }
                    playersByGender.putAll(grouped as Map<PlayerGender, List<HardcodedPlayer>>)
                    allItems.addAll(listOf(ItemListLabel(R.string.squad), playersByGender))
                }
                if (coachList.isNotEmpty()) {
                    coachesByGender.clear()
                    val grouped = coachList.groupBy { it.gender }
                    coachesByGender.putAll(grouped as Map<PlayerGender, List<Coach>>)
                    allItems.addAll(listOf(ItemListLabel(R.string.technical_squad), coachesByGender))
                }
                allItems
            }
        ).observeOn(AndroidSchedulers.mainThread())
        // Results arrive on the main thread, where the item list and the state are updated
        // together.
        putDisposable("data", squadItems.subscribeBy(onError = {
            pendingItems.clear()
            stateSubject.onNext(ErrorState(it, retryAction = InvalidateAction(this)))
            appLog.logError("Error getting Volleyball Squad: $it", it)
        }, onNext = {
            pendingItems.setAll(it)
            stateSubject.onNext(NullState)
        }))
    }

    init {
        loadSquad()
    }
}
