/*
 * Runs the match screen: it loads one match, keeps it fresh while the screen is resumed, and binds
 * the view model's live data to the header, tabs, comments, lineup and mute menu. Each onResume
 * requests banners and calls loadMatch, which polls the match, loads comments, polls and quizzes
 * in sequence, and opens socket channels. Subscriptions are registered in the activity-scoped view
 * model through putDisposable, and the ones tied to the visible screen also go into
 * screenDisposables, which onPause clears. onBindingCreated attaches observers to
 * viewLifecycleOwner for each new view, while onOffsetChanged fades and shrinks the header as the
 * app bar collapses.
 */
package se.velrivik.pitch.ui.fragment

import android.animation.FloatEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ImmutableBindingConfig
import app.binding.BindingConfigBuilder
import analytics2.ViewEvent
import app.databinding.MatchBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.functions.Action
import events.PlayerEvents2
import app.chat.listeners.ItemClickListener
import app.team.binding.AdBannerItemBuilder
import app.ui.handlers.BadgeTabItemBuilder
import app.comments.CommentBindingBuilder
import app.ui.handlers.DeepLinkTabScrollAction
import app.ui.handlers.GoalItemBindingBuilder
import app.ui.handlers.HeaderHeightHandler
import app.ui.handlers.MatchErrorToaster
import matchscreen.MatchFragmentArgs
import app.ui.handlers.MatchAnalyticsLambda
import app.ui.handlers.MatchFriendSheetAction
import app.ui.handlers.Starting11ClickRouter
import app.ui.handlers.MatchShareLambda
import app.ui.handlers.MatchFragmentRefreshLambda
import matchscreen.MatchTabsHandler
import app.ui.handlers.MatchTabsUpdater
import app.ui.handlers.MuteMenuBinder
import app.ui.handlers.MatchTabSelector
import app.ui.handlers.PenaltyItemBuilder
import app.ui.handlers.HalfTimeItemBuilder
import app.ui.handlers.QuizAnswerHandler
import app.ui.handlers.QuizUpdateHandler
import app.ui.handlers.MatchCardItemBinder
import app.ui.handlers.ScorePredictionCallback
import matchscreen.StartingLoaderHandler
import menu.MatchToolbarListener
import notifications.MuteChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.rx3.rxCompletable
import repository.FetchMatchFunction
import app.feed2.MatchCardEventsLoader
import app.feed2.MatchCommentsUpdater
import app.match.PollErrorHandler
import app.match.PostListLambda
import app.feed2.CommentChannelObserver
import app.feed2.PollChannelObserver
import app.feed2.Starting11Checker
import app.feed2.HasValidatedPlayersPredicate
import screen.ScreenConfig
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import app.config.AppSettings
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.TabItem
import app.feed2.CommentRepository
import app.feed2.QuizRepository
import app.feed2.SportsDataRepository
import app.match.LineupEventHandler
import se.velrivik.pitch.utils.TabSelectionListeners
import se.velrivik.pitch.utils.skipNulls as notNull
import se.velrivik.pitch.utils.observeNotNull as observeNonNull
import se.velrivik.pitch.utils.observeWithLifecycle as observeNullable
import se.velrivik.pitch.utils.openUrl
import se.velrivik.pitch.utils.shouldKillAnonymousWrite
import app.state.LoadingState as LoadState
import app.match.AdBannerErrorLogger
import app.match.BannerSelector
import app.match.CommentAppender
import app.match.CommentSentHandler
import app.match.CommentsErrorLogger
import app.match.ResponseDataHandler
import viewmodel.InitCompleteHandler
import app.match.InitErrorHandler
import app.match.LogSocketCompletion
import app.match.MatchDetailViewModel2
import app.match.ListPoster
import app.match.ErrorToastHandler
import app.match.MatchErrorLogger
import app.match.MatchLoadedHandler
import app.match.MuteErrorLogger
import app.match.PollEventMapper
import app.match.ForzaSdkDataFetcher
import app.match.ClearLoadingOnErrorHandler
import app.match.PostBooleanHandler
import se.velrivik.pitch.utils.AppFlavor
import app.match.SocketCommentsErrorLogger
import app.match.MatchPollsErrorLogger
import app.match.SocketStateCollector
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

class MatchFragment : ImmersiveBindingFragment<MatchBinding>(R.layout.fragment_match),
    AppBarLayout.OnOffsetChangedListener, CommentHandler {
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    val viewModel by activityViewModels<MatchDetailViewModel2>()
    /**
     * Dismissed after a mute choice; while null, the safe call makes that dismissal do nothing.
     */
    var bottomSheet: BottomSheetDialog? = null
    val args by navArgs<MatchFragmentArgs>()
    /**
     * Cleared in onPause and refilled by loadMatch on the next onResume; clear() disposes the
     * members but keeps the container usable, which dispose() would not.
     */
    private val screenDisposables = CompositeDisposable()
    /**
     * Created per view in onBindingCreated and disposed in onDestroyView, because the Rx error
     * stream is not tied to a lifecycle owner.
     */
    private var errorToastDisposable: Disposable? = null
    /**
     * Runs in viewModelScope, which outlives the fragment, so onDestroy must cancel it.
     */
    private var socketStateJob: Job? = null

    /**
     * Called from onResume, so it restarts every load each time the screen comes back; the view
     * model's previous values are reset first.
     */
    fun loadMatch() {
        val matchId = args.matchId
        // The arguments use -1 for "absent", and takeIf turns that into null: a ratingId of -1
        // gives null, while 42 stays 42.
        val predictionRatingId = args.ratingId.takeIf { it != -1L }
        val variant = args.apiVariant
        val pollId = args.pollId.takeIf { it != -1L }
        viewModel.apiVariant = variant
        // A fresh load state plus null result and error keep the previous match's data from
        // showing while this one loads.
        viewModel.loadState.onNext(LoadState())
        viewModel.matchResult.postValue(null)
        viewModel.matchError.postValue(null)

        // match updates
        val matchRepository = viewModel.menuBinder
        // Emits at once and then every 30 seconds; switchMapSingle drops a fetch still running
        // when the next tick arrives, so only the newest answer reaches MatchLoadedHandler.
        val matchUpdates = Observable.interval(0L, 30L, TimeUnit.SECONDS).switchMapSingle(
                FetchMatchFunction(matchRepository, viewModel.apiVariant, matchId)
            ).map(MatchCommentsUpdater(matchId))
        val loadedMatchUpdates = matchUpdates.doOnNext(MatchLoadedHandler(viewModel))
        // The error toast runs before MatchErrorLogger, and an error ends the interval, so polling
        // stops until the next loadMatch; adding it to screenDisposables stops polling on pause.
        viewModel.putDisposable(
            "matchObservable",
            loadedMatchUpdates.doOnError(ErrorToastHandler(viewModel)).subscribeBy(onError = MatchErrorLogger(viewModel)).also { screenDisposables.add(it) }
        )

        // comments, match details and extras
        val commentRepository = viewModel.router
        val comments = commentRepository.getComments(
            Type.MATCH, matchId, 1, 1000
        )
        // fromSingle drops the value, so the results reach the view model only through the
        // doOnSuccess handlers.
        val commentsLoad = Completable.fromSingle(
            comments.doOnError(CommentsErrorLogger(viewModel)).doOnSuccess(ResponseDataHandler(viewModel, predictionRatingId, pollId))
        )
        val detailsRepository = viewModel.menuBinder
        val details = detailsRepository.apiWithTeamSlug.getSocialPolls(viewModel.apiVariant, matchId)
        val detailsLoad = Completable.fromSingle(
            details.map { it.data }.doOnError(PollErrorHandler(viewModel)).doOnSuccess(PostListLambda(viewModel))
        )
        val extrasRepository = viewModel.menuBinder
        val extras = extrasRepository.apiWithTeamSlug.getSocialQuizzes(viewModel.apiVariant, matchId)
        val extrasLoad = Completable.fromSingle(
            extras.map { it.data }.doOnError(MatchPollsErrorLogger(viewModel)).doOnSuccess(ListPoster(viewModel))
        )
        // concat runs comments, then polls, then quizzes one after another; the first error skips
        // the rest and goes to InitErrorHandler, and InitCompleteHandler runs only after all three
        // succeed.
        viewModel.putDisposable(
            "init",
            Completable.concat(listOf<Completable>(commentsLoad, detailsLoad, extrasLoad)).subscribeBy(onError = InitErrorHandler(viewModel), onComplete = InitCompleteHandler(viewModel))
        )

        // socket channels
        val socketRepository = viewModel.menuBinder
        // The channel name carries the match id, for example "match-comments:123". Each event is
        // cast to NewComment, so any other event type ends the subscription through
        // SocketCommentsErrorLogger, and CommentAppender runs on the main thread.
        val commentsChannel = "match-comments:$matchId"
        // A comment that arrives here gets the match as its owner, as the loaded ones do: its delete names the match.
        viewModel.putDisposable(
            "socket_comments",
            socketRepository.socketRepository.subscribeChannel(
                    commentsChannel, null, CommentChannelObserver(viewModel.router)
                ).map { (it as CommentRepository.NewComment).comment.copy(ownerId = matchId) }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = SocketCommentsErrorLogger(viewModel), onComplete = LogSocketCompletion(viewModel), onNext = CommentAppender(viewModel)).also { screenDisposables.add(it) }
        )
        val pollRepository = viewModel.viewState
        // The polls channel is keyed by the app's topic rather than by the match, so
        // PollChannelObserver receives matchId and the view state.
        val pollsChannel = "polls:${AppFlavor.topicId()}"
        val polls = viewModel.menuBinder.socketRepository.subscribeChannel(
            pollsChannel, null, PollChannelObserver(pollRepository, matchId)
        )
        // flatMapCompletable lets each event's completable run concurrently; an event that is not
        // a QuizEvent fails the cast and ends the stream in MatchPollsErrorLogger.
        viewModel.putDisposable(
            "socket_polls",
            polls.flatMapCompletable { PollEventMapper(viewModel, matchId)(it as QuizRepository.QuizEvent) as Completable }.subscribeBy(onError = MatchPollsErrorLogger(viewModel)).also { screenDisposables.add(it) }
        )

        // Card events are loaded only when sockets are enabled remotely and the variant supports
        // live data; otherwise null is posted so observers clear.
        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(viewModel.apiVariant)) {
            val cardRepository = viewModel.menuBinder
            val cardEvents = Observable.fromCallable(MatchCardEventsLoader(cardRepository)).subscribeOn(Schedulers.io())
            // postValue is used because the callable emits on an io thread; this subscription is
            // not in screenDisposables, so onPause does not stop it.
            viewModel.putDisposable("get_match_card_events", cardEvents.subscribe(viewModel.matchCardEvents::postValue))
        } else {
            viewModel.matchCardEvents.postValue(null)
        }

        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(args.apiVariant)) {
            // loadMatch runs on every resume, and the owner here is the fragment itself, so the
            // old observer is removed first to keep observers from stacking.
            viewModel.matchIdAndSdkApi.removeObservers(this)
            viewModel.matchIdAndSdkApi.observeNonNull(this) { (sdkMatchId, sdk) ->
                if (AppSettings.remoteConfig().socketsEnabled
                    && AppSettings.liveVariants().supports(viewModel.apiVariant)
                ) {
                    // Each emission gets its own list and mutex, which only that fetch shares; the
                    // coroutine scope from rxCompletable is handed to the fetcher.
                    val questEvents = ArrayList<Any>()
                    val mutex = Mutex()
                    rxCompletable { ForzaSdkDataFetcher(sdk, sdkMatchId, mutex, questEvents, viewModel, this).fetch() }.subscribe()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same gating as the live card events; without a host activity nothing is
        // started.
        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(args.apiVariant)) {
            val application = mainActivity?.application
            if (application != null) {
                val telephonyManager =
                    application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Posts the current connection state first, then keeps it updated from the
                // collector until onDestroy cancels the job.
                viewModel.isConnected.postValue(viewModel.connectionState().shouldListenToSocket)
                socketStateJob = viewModel.viewModelScope.launch {
                    SocketStateCollector(viewModel).collect()
                }
            }
        }

        // -1 means no lineup delta; the dialog opens only on a fresh creation, so recreating the
        // fragment (for example after rotation) does not reopen it.
        val openS11Dialog = args.s11lineupDelta != -1L
        if (openS11Dialog && savedInstanceState == null) {
            val delta = args.s11lineupDelta
            findNavController().navigate(
                R.id.action_match_to_s11_lineup_confirmed_dialog,
                bundleOf("positionDelta" to delta)
            )
        }
    }

    /**
     * Runs for each new view; the observers use viewLifecycleOwner so they end with that view, and
     * the offset listener is removed in onDestroyView.
     */
    override fun onBindingCreated(dataBinding: MatchBinding, savedInstanceState: Bundle?) {
        dataBinding.appBar.addOnOffsetChangedListener(this)

        // wire up toolbar
        val toolbar = dataBinding.toolbar
        toolbar.setOnMenuItemClickListener(MatchToolbarListener(this))
        // Each change of the muted flag rebinds the toolbar's mute item.
        viewModel.notificationsMuted.observe(viewLifecycleOwner) { isNotificationMuted ->
            MuteMenuBinder.invoke(toolbar, isNotificationMuted)
        }

        viewModel.match.observeNullable(viewLifecycleOwner, MatchAnalyticsLambda)

        // init tabs
        viewModel.availableTabs.observeNonNull(viewLifecycleOwner, MatchTabsUpdater(this, dataBinding))

        val listener = MatchErrorToaster(this)
        // observeOn delivers the error to the main thread, where the toaster shows it.
        errorToastDisposable = viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { listener(it) }

        // The insets are returned unconsumed so child views still receive them, and posting them
        // drives topInset, bottomInset and the loader handler.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding.root) { _, windowInsets -> insets.postValue(windowInsets); windowInsets }
        insets.observeNonNull(viewLifecycleOwner, StartingLoaderHandler(this, dataBinding))

        // notNull filters null tab lists before MatchTabSelector sees them.
        viewModel.tabs.notNull().observeNonNull(viewLifecycleOwner, MatchTabSelector(this, dataBinding))
        viewModel.openQuizEvent.observeNonNull(viewLifecycleOwner, QuizAnswerHandler(this))
        viewModel.availableQuiz.observeNonNull(viewLifecycleOwner, QuizUpdateHandler(this))
        viewModel.headerHeight.observeNonNull(viewLifecycleOwner, HeaderHeightHandler(this, dataBinding))

        // starting 11
        val starting11MatchId = args.matchId
        val starting11Variant = args.apiVariant
        // The starting 11 values are reset before subscribing so a lineup from a previously shown
        // match is not displayed meanwhile; starting11Active at once, as onResume's loadMatch already
        // asked for the tournament, whose posted answer a later post would overwrite.
        viewModel.starting11.postValue(null)
        viewModel.starting11Active.value = false
        val starting11Repository = viewModel.starting11Repository
        // Each primary-channel event is turned by Starting11Checker into lineup events for this
        // match and variant, and each result is cast to StartingEvent before LineupEventHandler
        // applies it.
        val starting11 = starting11Repository.socketRepository.observePrimaryChannel
            .flatMap(Starting11Checker(starting11Repository, starting11Variant, starting11MatchId))
        viewModel.putDisposable("get_starting11", starting11.subscribe { LineupEventHandler(viewModel)(it as SportsDataRepository.StartingEvent) })

        viewModel.userPrediction.observeNonNull(viewLifecycleOwner, ScorePredictionCallback(this))

        val revealMatchId = args.matchId
        // The reveal check needs a signed-in user; without one nothing is requested.
        val userId = CurrentUser.getCurrentUser()?.id
        if (userId != null) {
            val revealRepository = viewModel.starting11Repository
            // The user id is sent as a string; the response is reduced to a boolean, posted to the
            // view model, and an error clears the loading state.
            val revealStatus = revealRepository.apiV5.getStarting11Lineup(revealMatchId, userId.toString())
            viewModel.putDisposable(
                "get_if_s11_revealed",
                revealStatus.map(HasValidatedPlayersPredicate).doOnSuccess(PostBooleanHandler(viewModel)).doOnError(ClearLoadingOnErrorHandler(viewModel)).subscribe()
            )
        }

        // tabItems starts as an empty list, so MatchTabsHandler first runs with no tabs.
        tabItems.observeNonNull(viewLifecycleOwner, MatchTabsHandler(this, dataBinding))
        viewModel.starting11Completed.observeNullable(viewLifecycleOwner, Starting11ClickRouter(this))
        viewModel.deepLinkTab.observe(viewLifecycleOwner, DeepLinkTabScrollAction(this))
        // The load error's retry (ClearLineupsAction) asks for the match again.
        viewModel.reloadEvent.observe(viewLifecycleOwner) { MatchFragmentRefreshLambda(this)(null) }
        viewModel.shareEvent.observeNonNull(viewLifecycleOwner, MatchShareLambda(this))
    }

    private val floatEvaluator = FloatEvaluator()
    /**
     * offset is 0 when expanded and grows negative while collapsing; collapsibleHeight drops the
     * toolbar, and pinnedHeight adds up every child except the first. With an app bar of 600,
     * toolbar 100, and a second child of 150, the divisor is 350, so offset -175 gives fraction
     * 0.5, scale 0.75 and alpha 0.5.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val collapsibleHeight = appBarLayout.height - binding.toolbar.height
        var pinnedHeight = 0
        appBarLayout.children.forEachIndexed { index, child ->
            pinnedHeight += if (index == 0) 0 else child.height
        }
        val fraction = abs(offset).toFloat() / (collapsibleHeight - pinnedHeight)
        // FloatEvaluator returns start + fraction × (end − start), so scale runs from 1 down to
        // 0.5 and alpha from 1 down to 0.
        val scale = floatEvaluator.evaluate(fraction, 1f, 0.5)
        val alpha = floatEvaluator.evaluate(fraction, 1f, 0f)
        // The end offset is computed from view heights with integer division: names of 40 and 40
        // with summary 60 and status 20 give (80 − 80) / 4 = 0.
        val translateY = floatEvaluator.evaluate(
            fraction,
            0f,
            (binding.awayName.height + binding.homeName.height - binding.summary.root.height - binding.statusView.height) / 4
        )

        binding.coverImage.alpha = alpha
        binding.homeLogo.alpha = alpha
        binding.awayLogo.alpha = alpha
        binding.statusView.alpha = alpha
        binding.titleView.alpha = alpha
        binding.summary.root.alpha = alpha
        binding.awayName.alpha = alpha
        binding.contentLayout.run {
            // Centring the pivot makes the content shrink toward its middle instead of a corner.
            pivotX = width / 2f
            pivotY = height / 2f
        }
        binding.contentLayout.scaleX = scale
        binding.contentLayout.scaleY = scale
        binding.contentLayout.translationY = translateY
    }

    /**
     * Returns null and does nothing when there is no host activity.
     */
    override fun onOpenOnboarding() = mainActivity?.let {
        it.openOnboarding()
    }

    /**
     * Banners are requested on every resume alongside the match reload; this subscription is not
     * in screenDisposables.
     */
    override fun onResume() {
        super.onResume()
        // request banners
        val banners = viewModel.localization.fetchFeedBanners()
        viewModel.putDisposable(
            "load_match_ad_banners",
            banners.doOnError(AdBannerErrorLogger(viewModel)).doOnSuccess(BannerSelector(viewModel)).subscribe()
        )
        loadMatch()
    }

    override fun onPause() {
        // Cleared before super, so polling and socket streams stop as the screen leaves the
        // foreground.
        screenDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        socketStateJob?.cancel()
        super.onDestroy()
    }

    companion object {
        const val INDEX_NONE = 0
    }

    /**
     * The method returns without sending when an anonymous write is blocked, when the text is only
     * whitespace (for example "   "), when a send is already in progress, or when no match is
     * loaded.
     */
    override fun onWriteComment(comment: String) {
        with(viewModel) {
            val sending = sendingSubject
            if (shouldKillAnonymousWrite()
                || comment.trim().isBlank() || sending.value == true
            ) return
            val value = match.value ?: return
            // Sending is set to true before the request and back to false in doFinally on both
            // success and error, which blocks a second submit in between.
            sending.onNext(true)
            val postComment = CommentRepository.postComment(router, value.id, comment)
            putDisposable(
                "sendComment",
                postComment.doFinally(Action { sending.onNext(false) }).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = ErrorToastHandler(this), onSuccess = CommentSentHandler(this))
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        binding.run {
            appBar.removeOnOffsetChangedListener(this@MatchFragment)
        }
        errorToastDisposable?.dispose()
        // The binding is released after the listener is removed, and null card events mean the
        // next view does not start with this view's events.
        viewModel.matchCardEvents.postValue(null)
        super.onDestroyView()
    }

    fun screenConfig(): ScreenConfig? = null

    fun isGone(): LiveData<Boolean> = viewModel.commentsHidden

    override val isCurrentlySending: LiveData<Boolean> get() = viewModel.isSending

    /**
     * The adapter is built once on first access, which must come after the view exists, because
     * viewLifecycleOwner throws before onCreateView.
     */
    val bottomNavItems by lazy {
        BadgeTabItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(239)
        }.build()
    }

    val bannerAdapter by lazy {
        AdBannerItemBuilder().apply {
            itemVariableId = 245
            lifecycleOwner = viewLifecycleOwner
            setOnItemClickListener(-1, BannerItemClickHandler(this@MatchFragment))
        }.build()
    }

    val commentsAdapter by lazy {
        CommentBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(239)
        }.build()
    }

    /**
     * Starts as an empty list rather than null, so non-null observers run right away.
     */
    val tabItems = MutableLiveData<List<TabItem<*>>>(emptyList())

    /** The window insets the screen draws under (the system bars); the header and the content pad by them. */
    val insets = MutableLiveData<WindowInsetsCompat>()
    /**
     * Both map the system-bar insets and emit only after the insets listener has posted a value.
     */
    val topInset: LiveData<Int> = insets.map { it.getInsets(WindowInsetsCompat.Type.systemBars()).top }
    val bottomInset: LiveData<Int> = insets.map { it.getInsets(WindowInsetsCompat.Type.systemBars()).bottom }

    /**
     * The first lambda handles selection and the second handles unselection; tab lookups go
     * through the view model's current tab list, and nothing is selected while that list is null.
     */
    val tabSelector: TabSelectionListeners = TabSelectionListeners(
        { pos: Int ->
            viewModel.tabs.value?.get(pos)?.let {
                val previous = viewModel.selectedTab.value
                viewModel.selectedTab.postValue(it)
                // Analytics are logged only when the tab instance differs from the previous one,
                // compared by identity, so reselecting the same tab logs nothing.
                if (previous !== it) {
                    // log this analytics event
                    it.analyticsViewEvent?.let { event: ViewEvent ->
                        val simpleName = MatchDetailViewModel2::class.java.simpleName
                        androidx.activity.u.h.loggers.setScreenName(event.name, simpleName)
                        event.track(androidx.activity.u.h)
                    }
                }
            }
            setTabIconColor(pos, R.color.tab_item_underline_selected)
        },
        { pos: Int ->
            setTabIconColor(pos, R.color.text_02)
        }
    )

    /**
     * Only the banner with identifier "match_top_banner" sends the click event, and the link opens
     * only if it is present and the fragment still has a context.
     */
    val onBannerClick: ItemClickListener<AdBanner> = object : ItemClickListener<AdBanner> {
        override fun onItemClick(item: AdBanner) {
            if (item.identifier == "match_top_banner") {
                PlayerEvents2.matchTopBannerClick.send(androidx.activity.u.h)
            }
            item.link?.let { url ->
                context?.let {
                    it.openUrl(url)
                }
            }
        }
    }

    /**
     * Clicks on items other than comments are ignored.
     */
    private val commentClick: (Any?) -> Unit = { item ->
        if (item is Comment) {
            viewModel.toggleCommentLike(item)
        }
    }

    /**
     * Unlike the lazy adapters above, this getter and the ones below build a new binding on every
     * read.
     */
    val eventsAdapter get() = run {
        GoalItemBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
        }.build()
    }

    val ratingsAdapter get() = run {
        MatchCardItemBinder().apply {
            setHandler(RatingItemHandler)
            lifecycleOwner = viewLifecycleOwner
            setItemVariableId(87)
        }.build()
    }

    val penaltyItems get() = run {
        PenaltyItemBuilder().apply {
            setHandler(PenaltyItemHandler)
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
        }.build()
    }

    val pollAdapter get() = run {
        HalfTimeItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
        }.build()
    }

    /**
     * Made anew for each view, with the four item bindings above (its binding reads it once), so
     * the events rows live with the view shown.
     */
    val concatAdapter get() = run {
        val builder = BindingConfigBuilder()
        builder.addItemBinding(eventsAdapter)
        builder.addItemBinding(ratingsAdapter)
        builder.addItemBinding(penaltyItems)
        builder.addItemBinding(pollAdapter)
        builder.lifecycleOwner = viewLifecycleOwner
        ImmutableBindingConfig(builder)
    }

    /**
     * Does nothing when the tab, its custom view or the icon is missing; the colour resource is
     * resolved against the icon's context into a single-colour tint.
     */
    fun setTabIconColor(position: Int, colorRes: Int) {
        val icon = binding.tabs.getTabAt(position)?.customView
            ?.findViewById<AppCompatImageView>(R.id.match_tab_icon)
        if (icon != null) {
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(ContextCompat.getColor(icon.context, colorRes))
            )
        }
    }

    /** The mute sheet's option (MatchItemClickListener, and PermissionGrantedAction once the permission is granted). */
    fun onMuteSelected(option: String) = muteNotifications(option)

    /**
     * Only the exact localized "mute" string mutes; any other option unmutes and sends null
     * minutes, while muting uses H4's minutes.
     */
    fun muteNotifications(option: String) {
        val muteOption = MuteNotificationOptions.H4
        val mute = option == getString(R.string.mute)
        val minutes = muteOption.minutes
        val repository = viewModel.menuBinder
        val request = MuteNotificationsRequest(mute, if (mute) minutes else null, false, MuteChannel.MATCH)
        viewModel.putDisposable(
            "mute",
            repository.api.muteNotifications(request).andThen(CurrentUser.refresh()).subscribeBy(onError = MuteErrorLogger(viewModel))
        )
        // The sheet closes at once, without waiting for the request to finish.
        bottomSheet?.dismiss()
    }

}
