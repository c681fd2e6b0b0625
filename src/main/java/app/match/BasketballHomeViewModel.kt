/*
 * Builds the basketball team page's rows from two sources: the gender's matches, which arrive
 * through the shared basketball fetcher's stream, and the ranking table, loaded as a one-shot
 * request. Each source stores its latest result in a volatile field, and publish rebuilds the
 * whole row list from both fields, so either one can finish first. The load state is driven by the
 * table request, with errors from either source carrying their own retry. Both requests sit in
 * SerialDisposables, so starting one again cancels the previous subscription.
 */
package app.match

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed2.SportsDataRepository
import app.itemlist.ItemListLabel
import app.itemlist.ViewAllFixturesItem
import app.itemlist.ViewAllTablesItem
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.toLiveData

/**
 * The basketball team page (BasketballTeamFragment, TeamFragmentBinding), written from its callers:
 * for the selected gender, the latest result and the next match with "view all fixtures", then the
 * ranking with "view all tables". An AndroidViewModel on the screen component: BaseViewModel's
 * matchRepository is another member.
 */
class BasketballHomeViewModel(app: Application) : AndroidViewModel(app), MatchLiveDataSource {

    /**
     * The Application must be a ForzaApplication, or this cast fails when the view model is
     * created.
     */
    private val menuBinder = (app as ForzaApplication).subcomponent.menuBinder
    private val disposables = CompositeDisposable()
    /**
     * Setting a new request on a SerialDisposable disposes the one it held, so a reload never
     * leaves two table or match subscriptions running.
     */
    private val tableRequest = SerialDisposable()
    private val matchRequest = SerialDisposable()

    /** The gender's basketball matches (the basketball paging source, one variant a gender). */
    inner class BasketballMatches {
        var gender: PlayerGender = PlayerGender.MAN
        /** Cleared by a pull to refresh: the next load drops the stored matches first. */
        var useCache: Boolean = true

        // The API variant comes from the gender, or from the current flavor's key when the gender
        // has none. The stored data is cleared when the caller asks for it or when useCache was
        // turned off. useCache is then set back to true, so a pull to refresh clears the cache for
        // one load only.
        fun reload(clearCache: Boolean) {
            val fetcher = menuBinder.basketballFetcher
            fetcher.variant.onNext(SportsDataRepository.getApiVariant(gender) ?: GoztepeFlavor.current.flavorKey())
            fetcher.refresh(clearCache || !useCache)
            useCache = true
        }
    }

    @JvmField
    val matchRepository = BasketballMatches()

    val genderSubject: BehaviorSubject<PlayerGender> = BehaviorSubject.createDefault(PlayerGender.MAN)
    val genderState: LiveData<PlayerGender> = genderSubject.toLiveData()

    private val stateSubject: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    @JvmField
    val state: LiveData<ViewState> = stateSubject.toLiveData()
    @JvmField
    val items = MutableLiveData<ArrayList<Any>>()

    val showFixturesEvent = SingleLiveEvent<Unit>()
    val showTablesEvent = SingleLiveEvent<Unit>()
    private val fixturesSelector = ViewAllFixturesItem().apply { onClick = { showFixturesEvent.postValue(Unit) } }
    private val tablesSelector = ViewAllTablesItem().apply { onClick = { showTablesEvent.postValue(Unit) } }

    /**
     * Volatile because the io-thread callbacks write these fields and publish reads them from
     * either callback's thread.
     */
    @Volatile
    private var matches: List<Match> = emptyList()
    @Volatile
    private var table: BasketballTable? = null

    /**
     * The match stream is subscribed before the reload, so data emitted by the refresh reaches the
     * subscriber.
     */
    init {
        observeMatches()
        matchRepository.reload(false)
        loadBasketballTable()
    }

    private fun observeMatches() {
        matchRequest.set(menuBinder.basketballFetcher.observeAllData()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { stateSubject.onNext(ErrorState(it, retryAction = ::retryMatches)) }, onNext = {
                matches = it
                publish()
            }))
    }

    /**
     * An error ends the match subscription, so a retry has to subscribe again before it reloads.
     */
    private fun retryMatches() {
        observeMatches()
        matchRepository.reload(false)
        loadBasketballTable()
    }

    /**
     * After a pull to refresh, the matches are reloaded with their cache cleared before the table
     * request starts.
     */
    fun loadBasketballTable() {
        if (!matchRepository.useCache) matchRepository.reload(true)
        stateSubject.onNext(LoadingState())
        tableRequest.set(menuBinder.getBasketballTables(matchRepository.gender)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { stateSubject.onNext(ErrorState(it, retryAction = ::loadBasketballTable)) }, onSuccess = {
                table = BasketballTable(getApplication<Application>().getString(R.string.basketball_super_league), it)
                stateSubject.onNext(NullState)
                publish()
            }))
    }

    /**
     * With past matches at kickoff 10 and 20 and future ones at 30 and 40, the rows become the
     * label and match 20, the label and match 30, and then "view all fixtures". The table and
     * "view all tables" are added only when the table has entries. postValue is used because this
     * runs on background threads.
     */
    private fun publish() {
        val rows = ArrayList<Any>()
        matches.filter { it.isAfter }.maxByOrNull { it.kickoffAt }?.let { rows.add(ItemListLabel(R.string.latest_result)); rows.add(it) }
        matches.filter { !it.isAfter }.minByOrNull { it.kickoffAt }?.let { rows.add(ItemListLabel(R.string.upcoming_match)); rows.add(it) }
        if (matches.isNotEmpty()) rows.add(fixturesSelector)
        table?.takeIf { it.entries.isNotEmpty() }?.let { rows.add(it); rows.add(tablesSelector) }
        items.postValue(rows)
    }

    /** The page's match cards (item_fixture_card, predictionModel) take no comments (NoOpCommentText): their comment part stays hidden. */
    override fun matchLiveData(match: Match): LiveData<Boolean> = MutableLiveData(false)

    /**
     * Disposing the serial disposables cancels any table or match request still in flight.
     */
    override fun onCleared() {
        disposables.clear()
        tableRequest.dispose()
        matchRequest.dispose()
    }
}
