/*
 * Holds the feed screen's state by turning Rx subjects and network calls into LiveData for
 * binding. On construction it builds the filter type list from flavor feature flags, then either
 * loads dynamic tags from the server or publishes the static list, and wires the chosen tag or
 * type into feedListBuilder. selectedFilterTag and initialType are combined into selectedType,
 * which drives feedState and, when dynamic tags are off, the builder too. Subscriptions are kept
 * through the base class's putDisposable and addDisposable. refresh reloads the feed, invalidates
 * the paged source and reloads series, and it runs once when a confirmed user first appears.
 */
package app.match

import ads.WebViewAdContent
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.preferences.AppPreferences
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import app.crash.CrashReporter
import app.feed2.FeedListRepository
import repository.CarouselMapper
import repository.FeedTagsMapper
import repository.PinnedMatchesMapper
import repository.PinnedMatchesSaver
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.carousel.CarouselListResponse
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.ClubTeam
import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.ui.fragment.IsStreamFeed
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.getCurrentLocale
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData
import usecase.PageAdUseCase
import usecase.PrefetchBannersUseCase
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FeedViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * One repository instance backs both feedRepository and teamsRepository, so both see the same
     * builder and APIs.
     */
    private val feedList = FeedListRepository(router, teamState)

    fun feedRepository() = feedList

    fun teamsRepository() = feedList

    /** The story collections shown above the feed. */
    fun statsRepository() = toolbarBinder

    fun likeRepository() = navigator

    /**
     * Each call builds a new use case instance; nothing here caches it.
     */
    fun bannerPrefetcher() = PrefetchBannersUseCase()

    fun pinnedOdds() = PageAdUseCase()

    val feedListBuilder = feedRepository().feedListBuilder

    /**
     * Starts at Type.ALL, so typeState and feedState have a value before any choice is made.
     */
    val selectedType: BehaviorSubject<Type> = BehaviorSubject.createDefault(Type.ALL)
    val selectedFilterTag: BehaviorSubject<FilterTag> = BehaviorSubject.createDefault(FilterTag.ALL)

    /**
     * Seeded from the flavor's default filter item and combined with selectedFilterTag to produce
     * selectedType.
     */
    val initialType: BehaviorSubject<Type> =
        BehaviorSubject.createDefault(Type.fromFilterItem(FlavorConfig.featureConfig().defaultFilterItem))
    val dynamicTag: BehaviorSubject<DynamicTag> = BehaviorSubject.createDefault(DynamicTag.defaultDynamicTag)

    val lastChat: MutableLiveData<Chat> = MutableLiveData()
    val availableTypes: MutableLiveData<List<Any>> = MutableLiveData()
    val typeState = selectedType.toLiveData()

    val dynamicTagName = dynamicTag.toLiveData().map { it.tagName }

    val topAdBanner: MutableLiveData<AdBanner> = MutableLiveData()
    @JvmField
    val middleAdBanner: MutableLiveData<AdBanner> = MutableLiveData()
    @JvmField
    val bottomAdBanner: MutableLiveData<AdBanner> = MutableLiveData()

    val primaryAdState: MutableLiveData<WebViewAdContent> = MutableLiveData()
    val secondaryAdState: MutableLiveData<WebViewAdContent> = MutableLiveData()

    val availableTeams: MutableLiveData<List<ClubTeam>> = MutableLiveData()

    /** True while the server's mute flag is being cleared. */
    val notificationsUpdating = ObservableBoolean()

    @JvmField
    val carousel: MutableLiveData<CarouselListResponse> = MutableLiveData()
    @JvmField
    val carouselItems = carousel.map { it.items }
    @JvmField
    val hasCarouselItems = carouselItems.map { it.isNotEmpty() }

    val adManager = AppPreferences.getInstance(app.applicationContext)

    init {
        // Builds the static filter list: for example, with livestream disabled and premium enabled
        // but the store disabled, both LIVESTREAM and PREMIUM are dropped.
        val list = FlavorConfig.featureConfig().filterItems
            .map { Type.fromFilterItem(it) }
            .toMutableList()

        if (!FlavorConfig.featureConfig().livestreamEnabled) {
            list.remove(Type.LIVESTREAM)
        }

        // PREMIUM stays only when the premium feature and the store are both enabled.
        if (!FlavorConfig.featureConfig().premiumEnabled || !FlavorConfig.storeSettings().enabled) {
            list.remove(Type.PREMIUM)
        }

        if (FlavorConfig.featureConfig().dynamicTagsEnabled) {
            // With dynamic tags on, availableTypes gets the server's tags instead of the static
            // list; a failed request is only reported, so availableTypes stays unset.
            putDisposable("get_feed_tags", feedRepository().contentApi.getDynamicTags()
                .map(FeedTagsMapper)
                .doOnSuccess { availableTypes.postValue(it) }
                .subscribeBy(onError = { CrashReporter.getInstance().recordException(it) }))

            // The subject emits its default at once, so the builder gets defaultDynamicTag during
            // construction; distinctUntilChanged skips re-sending the same tag.
            addDisposable(dynamicTag.distinctUntilChanged().subscribe(feedListBuilder::setDynamicTag))
        } else {
            availableTypes.postValue(list)

            // Subscribed before the set_filter pipeline, so the builder sees Type.ALL first and
            // then initialType.
            addDisposable(selectedType.subscribe(feedListBuilder::setType))
        }

        // Refreshes once the user is logged in
        addDisposable(CurrentUser.confirmedUserStream.map { it.value != null }
            .filter { it }
            .take(1L)
            .subscribeBy(
                onError = { CrashReporter.getInstance().recordException(it) },
                onNext = { this.refresh() }
            ))

        //get_last_chat
        putDisposable("get_last_chat",
            Single.just(Chat.createDummyChats())
                .map { it.first() }
                .subscribeBy(onSuccess = { lastChat.postValue(it) })
        )

        //set_filter
        putDisposable("set_filter",
            Observables
                .combineLatest(selectedFilterTag, initialType) { filter, type ->
                    type.tag = filter
                    // Both subjects have defaults, so this runs immediately, setting the filter
                    // tag on the initialType value and pushing it into selectedType; every later
                    // filter change repeats this.
                    selectedType.onNext(type)
                }
                .distinctUntilChanged()
                .subscribe()
        )

        //request_available_teams
        putDisposable("request_available_teams", teamsRepository().getAvailableTeams()
            .subscribe({ availableTeams.postValue(it) }, { CrashReporter.getInstance().recordException(it) }))

        //get_carousel
        putDisposable("get_carousel", feedRepository().contentApi.getBannerCarousel()
            .map(CarouselMapper)
            .doOnSuccess { carousel.postValue(it) }
            .doOnError { }
            .subscribeBy(onError = { CrashReporter.getInstance().recordException(it) }))
    }

    /**
     * The spinner shows while either source loads: builder false and paged source true gives true.
     */
    val loadingState = Observables
        .combineLatest(feedRepository().feedListBuilder.loading, statsRepository().pagedSource.loading) { b1, b2 -> b1 || b2 }
        .toLiveData()

    val pinnedMatches = feedRepository().pagedFeed

    val feedItems = feedRepository().feedListBuilder.items.toLiveData()

    val statsPair = statsRepository().lifecycleObserver

    /** The stream items of the loaded feed pages (the content list binds only stream cards). */
    val contentPagingData = pinnedMatches.map { list -> list.filter(IsStreamFeed) }

    val series: MutableLiveData<List<Series>> = MutableLiveData()
    val seriesState: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Series stay visible unless the last state was EmptyState, so loading and error states still
     * show the section.
     */
    val seriesVisible = seriesState.map { it !is EmptyState }

    init {
        pinnedMatches.map { list -> list.filter { it.type == Type.VIDEO } }
    }

    val feedType = feedListBuilder.type.toLiveData()

    /**
     * selectedType is combined only so that a type change re-evaluates the state; its value is
     * ignored.
     */
    val feedState =
        Observables.combineLatest(
            feedListBuilder.error,
            feedListBuilder.empty,
            feedListBuilder.loading,
            selectedType
        ) { error, empty, loading, _ ->
            when {
                // Loading takes precedence, so loading with an error present still yields
                // NullState.
                loading -> NullState
                empty -> EmptyState(R.string.empty_feed_content_title, R.string.empty_feed_content_text)
                // Reached only when not loading and not empty; its retry action reruns the full
                // refresh.
                error.value != null -> ErrorState(error.value as Throwable, retryAction = ::refresh)
                else -> NullState
            }
        }.toLiveData()

    init {
        SimpleDateFormat("H:mm:ss", getApplication<Application>().getCurrentLocale())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
    }

    // Polls the pinned matches every 30 seconds
    val refreshTimer =
        Observable.interval(30, TimeUnit.SECONDS).switchMapSingle {
            // switchMapSingle drops a still-pending request at each tick, so only the latest
            // pinned-feed call is kept.
            val repository = feedRepository()
            // The pinned feed is fetched only after the session step completes, then mapped and
            // saved through PinnedMatchesSaver.
            repository.userSessionRepository.currentUserObservable()
                .andThen(
                    repository.matchesApi.getPinnedFeed()
                        .map(PinnedMatchesMapper)
                        .flatMap(PinnedMatchesSaver(repository))
                )
        }.doOnError {
            // retry() resubscribes without limit, restarting the 30-second interval after each
            // logged failure.
            logger().error.logError("Error when getting pinned matches: ${it.message}", it)
        }.retry().toLiveData(onError = {
            logger().error.logError("Error when getting pinned matches: ${it.message}", it)
        })

    /**
     * Also used as the retry action of the feed error state.
     */
    fun refresh() {
        feedRepository().feedListBuilder.reload(false)
        statsRepository().pagedSource.invalidate(false)
        loadSeries()
    }

    fun loadSeries() {
        // Requests only the first page, with at most ten series.
        putDisposable("get_series", tracker
            .getSeries(page = 1, limit = 10)
            .map { it.data }
            .doOnSubscribe { seriesState.postValue(LoadingState()) }
            .doOnSuccess { items ->
                seriesState.postValue(if (items.isNotEmpty()) NullState else EmptyState())
            }
            .doOnError {
                // The error state carries its own retry; the empty onError below only keeps the
                // already-handled error from reaching RxJava's global error handler.
                seriesState.postValue(ErrorState(it, retryAction = ::loadSeries))
            }
            .subscribeBy(onError = { }, onSuccess = { series.postValue(it) }))
    }
}
