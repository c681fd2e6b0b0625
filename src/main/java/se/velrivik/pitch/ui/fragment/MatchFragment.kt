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
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import adapter.MergedAdapter
import adapter.MergedAdapterBuilder
import analytics2.ViewEvent
import app.databinding.MatchBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import comments.SendingResetAction
import events.PlayerEvents2
import app.chat.listeners.ItemClickListener
import matchscreen.BannerAdapterBuilder
import matchscreen.BottomNavItemsBuilder
import matchscreen.CommentsAdapterBuilder
import app.ui.handlers.DeepLinkTabScrollAction
import matchscreen.EventsAdapterBuilder
import app.ui.handlers.HeaderHeightHandler
import app.ui.handlers.MatchErrorToaster
import matchscreen.MatchFragmentArgs
import app.ui.handlers.MatchFragmentRefreshLambda
import app.ui.handlers.MatchFriendSheetAction
import app.ui.handlers.MatchShareLambda
import matchscreen.MatchTabsHandler
import app.ui.handlers.MatchTabsUpdater
import app.ui.handlers.MuteMenuBinder
import matchscreen.PagerTabsUpdater
import matchscreen.PenaltyItemsBuilder
import matchscreen.PollAdapterBuilder
import app.ui.handlers.QuizAnswerHandler
import app.ui.handlers.QuizUpdateHandler
import matchscreen.RatingsAdapterBuilder
import app.ui.handlers.ScorePredictionCallback
import matchscreen.StartingLoaderHandler
import menu.MatchToolbarListener
import notifications.MuteChannel
import repository.CommentsLoadLogger
import repository.CommentsMapper
import repository.FetchMatchFunction
import app.feed2.MatchCardEventsLoader
import repository.MatchCardEventsMapper
import app.feed2.MatchCommentsUpdater
import repository.MatchDetailsMapper
import repository.MatchExtrasMapper
import repository.MatchMapper
import app.feed2.PollChannelObserver
import repository.Starting11Fetcher
import repository.Starting11RevealMapper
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
import se.velrivik.pitch.utils.TabUtils
import se.velrivik.pitch.utils.notNull
import se.velrivik.pitch.utils.observeNonNull
import se.velrivik.pitch.utils.observeNullable
import se.velrivik.pitch.utils.openUrl
import se.velrivik.pitch.utils.shouldKillAnonymousWrite
import app.state.LoadingState as LoadState
import viewmodel.BannersErrorHandler
import app.match.BannersHandler
import app.match.CommentAppender
import app.match.CommentSentHandler
import viewmodel.CommentsErrorHandler
import viewmodel.CommentsLoadedHandler
import viewmodel.InitCompleteHandler
import app.match.InitErrorHandler
import app.match.LogSocketCompletion
import viewmodel.MatchCardEventsPublisher
import app.match.MatchDetailViewModel2
import viewmodel.MatchDetailsErrorHandler
import viewmodel.MatchDetailsHandler
import app.match.MatchErrorHandler
import app.match.MatchErrorLogger
import viewmodel.MatchExtrasErrorHandler
import viewmodel.MatchExtrasHandler
import app.match.MatchLoadedHandler
import app.match.MuteErrorLogger
import app.match.PollEventMapper
import viewmodel.QuestEventsFetcher
import viewmodel.RevealErrorHandler
import viewmodel.RevealStatusHandler
import viewmodel.SendCommentErrorHandler
import app.match.SocketCommentsErrorLogger
import app.match.SocketPollErrorLogger
import viewmodel.SocketStateCollector
import viewmodel.Starting11Publisher
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

class MatchFragment : ImmersiveBindingFragment<MatchBinding>(R.layout.fragment_match),
    AppBarLayout.OnOffsetChangedListener, CommentHandler {
    val viewModel by activityViewModels<MatchDetailViewModel2>()
    var bottomSheet: BottomSheetDialog? = null
    val args by navArgs<MatchFragmentArgs>()

    fun loadMatch() {
        val matchId = args.matchId
        // The navigation arguments use -1 to mean "none", so takeIf turns it into null and
        // downstream handlers see no rating or poll at all.
        val predictionRatingId = args.ratingId.takeIf { it != -1L }
        val variant = args.apiVariant
        val pollId = args.pollId.takeIf { it != -1L }
        // apiVariant is stored on the view model first because every request built below reads
        // viewModel.apiVariant rather than the navigation argument.
        viewModel.apiVariant = variant
        // loadMatch runs on every onResume, so the previous load state, match and error are reset
        // before new work starts. Otherwise a stale match or error could show until the new fetch
        // answers.
        viewModel.loadState.onNext(LoadState())
        viewModel.matchResult.postValue(null)
        viewModel.matchError.postValue(null)

        // match updates
        val matchRepository = viewModel.matchRepository
        val matchUpdates = nw.b_2(
                Observable.r(30L, TimeUnit.SECONDS),
                FetchMatchFunction(matchRepository, viewModel.apiVariant, matchId)
            ).map(MatchMapper(matchId))
        val loadedMatchUpdates = ow.h_2(matchUpdates, MatchLoadedHandler(viewModel), Functions.emptyConsumer())
        viewModel.track(
            "matchObservable",
            ow.h_2(loadedMatchUpdates, Functions.emptyConsumer(), MatchErrorHandler(viewModel)).subscribeBy(onError = MatchErrorLogger(viewModel))
        )

        // comments, match details and extras
        val commentRepository = viewModel.commentRepository
        val comments = commentRepository.commentsApi.getComments(
            viewModel.apiVariant, Type.MATCH, matchId, 1, 1000
        )
        val commentsLoad = kw.j_2(
            comments.map(CommentsMapper(matchId)).doOnSuccess(CommentsLoadLogger).doOnError(CommentsErrorHandler(viewModel)).doOnSuccess(CommentsLoadedHandler(viewModel, predictionRatingId, pollId))
        )
        val detailsRepository = viewModel.matchRepository
        val details = detailsRepository.matchApi.getMatchDetails(viewModel.apiVariant, matchId)
        val detailsLoad = kw.j_2(
            details.map(MatchDetailsMapper).doOnError(MatchDetailsErrorHandler(viewModel)).doOnSuccess(MatchDetailsHandler(viewModel))
        )
        val extrasRepository = viewModel.matchRepository
        val extras = extrasRepository.matchApi.getMatchExtras(viewModel.apiVariant, matchId)
        val extrasLoad = kw.j_2(
            extras.map(MatchExtrasMapper).doOnError(MatchExtrasErrorHandler(viewModel)).doOnSuccess(MatchExtrasHandler(viewModel))
        )
        viewModel.track(
            "init",
            kw.c_2(listOf<Completable>(commentsLoad, detailsLoad, extrasLoad)).subscribeBy(onError = InitErrorHandler(viewModel), onComplete = InitCompleteHandler(viewModel))
        )

        // socket channels
        val socketRepository = viewModel.matchRepository
        // The comments channel is per match, so a different matchId subscribes to a different
        // channel name.
        val commentsChannel = "match-comments:$matchId"
        viewModel.track(
            "socket_comments",
            socketRepository.socketClient.subscribe(
                    commentsChannel, null, MatchCommentsUpdater(matchId, socketRepository)
                ).subscribeBy(onError = SocketCommentsErrorLogger(viewModel), onComplete = LogSocketCompletion(viewModel), onNext = CommentAppender(viewModel))
        )
        val pollRepository = viewModel.pollRepository
        // The polls channel is keyed by club, not by match, so the match id is passed separately
        // to the observer and to the mapper.
        val pollsChannel = "polls:${AppSettings.clubId()}"
        val polls = pollRepository.socketClient.subscribe(
            pollsChannel, null, PollChannelObserver(pollRepository, matchId)
        )
        viewModel.track(
            "socket_polls",
            ow.q_2(polls, PollEventMapper(viewModel, matchId)).subscribeBy(onError = SocketPollErrorLogger(viewModel))
        )

        // Live card events need both the remote switch and a variant that supports live data.
        // Otherwise matchCardEvents is posted as null so observers drop data from an earlier
        // match.
        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(viewModel.apiVariant)) {
            val cardRepository = viewModel.matchRepository
            val cardEvents = ow.u(MatchCardEventsLoader(cardRepository)).z(Schedulers.io()).map(MatchCardEventsMapper)
            viewModel.track("get_match_card_events", cardEvents.x(MatchCardEventsPublisher(viewModel)))
        } else {
            viewModel.matchCardEvents.postValue(null)
        }

        // This check runs once, at registration. The inner check repeats it on every sdkMatch
        // emission because the remote config or the stored variant may change between registration
        // and a later emission.
        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(args.apiVariant)) {
            viewModel.sdkMatch.observeNonNull(this) { (sdkMatchId, _, sdk) ->
                if (AppSettings.remoteConfig().socketsEnabled
                    && AppSettings.liveVariants().supports(viewModel.apiVariant)
                ) {
                    // Each emission gets its own event list and mutex, so fetches for different
                    // sdk matches share no state.
                    val questEvents = ArrayList<Any>()
                    val mutex = r10.f_2.a()
                    val fetcher = QuestEventsFetcher(sdk, sdkMatchId, mutex, questEvents, viewModel, null)
                    gx.a_2(n10.c_2(g10.i1_2.a, gy.g_2.a, fetcher)).a(dx.a_2(cx.a_2.c, cx.a_2.d))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onResume, so viewModel.apiVariant has not been set from the
        // arguments yet; the check reads args.apiVariant directly.
        if (AppSettings.remoteConfig().socketsEnabled && AppSettings.liveVariants().supports(args.apiVariant)) {
            // With no attached activity, the socket state collection is skipped for this creation
            // and nothing is posted to isConnected.
            val application = mainActivity?.application
            if (application != null) {
                val telephonyManager =
                    application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                viewModel.isConnected.postValue(viewModel.connectionState().shouldListenToSocket)
                g10.f_2.c(
                    com.google.android.gms.internal.cast.h0_2.n(viewModel),
                    null,
                    null,
                    SocketStateCollector(viewModel, null),
                    3
                )
            }
        }

        // -1 means no lineup dialog was requested. Any other value is forwarded to the dialog as
        // "positionDelta".
        val openS11Dialog = args.s11lineupDelta != -1L
        if (openS11Dialog) {
            val delta = args.s11lineupDelta
            findNavController().navigate(
                R.id.action_match_to_s11_lineup_confirmed_dialog,
                bundleOf("positionDelta" to delta)
            )
        }
    }

    override fun onBindingCreated(dataBinding: MatchBinding, savedInstanceState: Bundle?) {
        // This registration is paired with the removal in onDestroyView, so the listener never
        // outlives the binding it writes to.
        dataBinding.appBar.addOnOffsetChangedListener(this)

        // wire up toolbar
        val toolbar = dataBinding.toolbar
        toolbar.setOnMenuItemClickListener(MatchToolbarListener(this))
        viewModel.notificationsMuted.observe(this) { isNotificationMuted ->
            MuteMenuBinder.invoke(toolbar, isNotificationMuted)
        }

        viewModel.match.observeNullable(this, MatchFragmentRefreshLambda)

        // init tabs
        viewModel.availableTabs.observeNonNull(this, MatchTabsUpdater(this))

        val listener = MatchErrorToaster(this)
        viewModel.track(viewModel.errors.u(AndroidSchedulers.mainThread()).x(listener))

        insets.observeNonNull(this, StartingLoaderHandler(this, dataBinding))

        viewModel.tabs.notNull().observeNonNull(this, PagerTabsUpdater(this, dataBinding))
        viewModel.quizAnswer.observeNonNull(this, QuizAnswerHandler(this))
        viewModel.quizUpdate.observeNonNull(this, QuizUpdateHandler(this))
        viewModel.headerHeight.observeNonNull(this, HeaderHeightHandler(this))

        // starting 11
        val starting11MatchId = args.matchId
        val starting11Variant = args.apiVariant
        // The starting 11 values are reset before subscribing so a lineup from a previously shown
        // match is not displayed meanwhile.
        viewModel.starting11.postValue(null)
        viewModel.starting11Available.postValue(false)
        val starting11Repository = viewModel.starting11Repository
        val starting11 = starting11Repository.lineupStore.observeChanges()
            .m(Starting11Fetcher(starting11Repository, starting11Variant, starting11MatchId))
        viewModel.track("get_starting11", starting11.subscribeBy(onNext = null))

        viewModel.scorePrediction.observeNonNull(this, ScorePredictionCallback(this))

        val revealMatchId = args.matchId
        // Reveal status is only requested for a signed-in user; without a user id no request is
        // made.
        val userId = CurrentUser.getCurrentUser()?.id
        if (userId != null) {
            val revealRepository = viewModel.starting11Repository
            val revealStatus = revealRepository.starting11Api.getRevealStatus(revealMatchId, userId)
            viewModel.track(
                "get_if_s11_revealed",
                revealStatus.map(Starting11RevealMapper).doOnSuccess(RevealStatusHandler(viewModel)).doOnError(RevealErrorHandler(viewModel)).k()
            )
        }

        tabItems.observeNonNull(this, MatchTabsHandler(this, dataBinding))
        viewModel.friendSheet.observeNonNull(this, MatchFriendSheetAction(this))
        viewModel.deepLinkTab.observeNonNull(this, DeepLinkTabScrollAction(this))
        viewModel.shareEvent.observeNonNull(this, MatchShareLambda(this))
    }

    private val floatEvaluator = FloatEvaluator()
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The collapse fraction runs over the app bar height minus the toolbar and every child
        // after the first. Example: bar 600, toolbar 56, children [544, 48] gives a range of 600 -
        // 56 - 48 = 496. An offset of -248 gives fraction 0.5, scale 0.75 and alpha 0.5.
        val collapsibleHeight = appBarLayout.height - binding.toolbar.height
        var pinnedHeight = 0
        appBarLayout.children.forEachIndexed { index, child ->
            pinnedHeight += if (index == 0) 0 else child.height
        }
        val fraction = abs(offset).toFloat() / (collapsibleHeight - pinnedHeight)
        val scale = floatEvaluator.evaluate(fraction, 1f, 0.5)
        val alpha = floatEvaluator.evaluate(fraction, 1f, 0f)
        val translateY = floatEvaluator.evaluate(
            fraction,
            0f,
            (binding.awayTeam.height + binding.homeTeam.height - binding.teamNames.height - binding.matchStatus.height) / 4
        )

        binding.headerImage.alpha = alpha
        binding.homeLogo.alpha = alpha
        binding.awayLogo.alpha = alpha
        binding.matchStatus.alpha = alpha
        binding.title.alpha = alpha
        binding.matchTime.timeText.alpha = alpha
        binding.awayTeam.alpha = alpha
        // The pivot is set to the centre on every call because the header size can change, and
        // scaling must shrink it around its middle.
        binding.header.run {
            pivotX = width / 2f
            pivotY = height / 2f
        }
        binding.header.scaleX = scale
        binding.header.scaleY = scale
        binding.header.translationY = translateY
    }

    override fun onOpenOnboarding() = mainActivity?.let {
        it.openOnboarding()
    }

    /**
     * Banners and the match are requested again each time the fragment resumes, so returning from
     * another screen refreshes both.
     */
    override fun onResume() {
        super.onResume()
        // request banners
        val banners = viewModel.bannerRepository.getMatchBanners()
        viewModel.track(
            "load_match_ad_banners",
            banners.doOnError(BannersErrorHandler(viewModel)).doOnSuccess(BannersHandler(viewModel)).k()
        )
        loadMatch()
    }

    companion object {
        const val INDEX_NONE = 0
    }

    override fun onWriteComment(comment: String) {
        with(viewModel) {
            val sending = sendingSubject
            // Whitespace-only text is rejected here, before any state changes.
            if (shouldKillAnonymousWrite()
                || comment.trim().isBlank() || sending.H() == true
            ) return
            // The match check comes before setting the sending flag, so a missing match returns
            // without leaving the flag set.
            val value = match.value ?: return
            sending.d(true)
            val postComment = commentRepository.postComment(value.id, comment)
            track(
                "sendComment",
                postComment.doFinally(SendingResetAction(this, 1)).j(AndroidSchedulers.mainThread()).subscribeBy(onError = SendCommentErrorHandler(this), onSuccess = CommentSentHandler(this))
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        binding.run {
            appBar.removeOnOffsetChangedListener(this@MatchFragment)
        }
        // Card events are cleared with the view so a recreated view does not start from the old
        // match's events.
        viewModel.matchCardEvents.postValue(null)
        super.onDestroyView()
    }

    override fun screenConfig(): ScreenConfig? = null

    override fun isGone(): LiveData<Boolean> = viewModel.commentInputGone

    override fun isCurrentlySending(): LiveData<Boolean> = viewModel.isSending

    /**
     * These adapters read viewLifecycleOwner, which Android only provides while the view exists.
     * Their first access must happen between onCreateView and onDestroyView.
     */
    val bottomNavItems by lazy {
        BottomNavItemsBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            variableId = 239
        }.build()
    }

    val bannerAdapter by lazy {
        BannerAdapterBuilder().apply {
            variableId = 245
            lifecycleOwner = viewLifecycleOwner
            setOnItemClickListener(-1, BannerItemClickHandler(this@MatchFragment))
        }.build()
    }

    val commentsAdapter by lazy {
        CommentsAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            variableId = 239
        }.build()
    }

    /**
     * The list starts empty rather than null so observeNonNull observers receive a value
     * immediately.
     */
    val tabItems = MutableLiveData<List<TabUtils.ValueHolder<MutableLiveData<Int>>>>(emptyList())

    val tabSelector: TabUtils.TabSelectionListeners = TabUtils.TabSelectionListeners(
        { pos: Int ->
            viewModel.tabs.value?.get(pos)?.let {
                // previous is read before postValue because postValue applies later. The analytics
                // screen is logged only when a different tab object is selected, not on
                // reselection.
                val previous = viewModel.selectedTab.value
                viewModel.selectedTab.postValue(it)
                if (previous !== it) {
                    // log this analytics event
                    it.analyticsViewEvent?.let { event: ViewEvent ->
                        val simpleName = MatchDetailViewModel2::class.java.simpleName
                        androidx.activity.u.h.tracker.setCurrentScreen(event.screenName, simpleName)
                        event.logOn(androidx.activity.u.h)
                    }
                }
            }
            setTabIconColor(pos, R.color.tab_item_underline_selected)
        },
        { pos: Int ->
            setTabIconColor(pos, R.color.text_02)
        }
    )

    val onBannerClick: ItemClickListener<AdBanner> = object : ItemClickListener<AdBanner> {
        override fun onItemClick(item: AdBanner) {
            // Only the banner with this identifier logs the click event. Any banner with a link
            // opens it, provided the fragment still has a context.
            if (item.identifier == "match_top_banner") {
                PlayerEvents2.matchTopBannerClick.logOn(androidx.activity.u.h)
            }
            item.link?.let { url ->
                context?.let {
                    it.openUrl(url)
                }
            }
        }
    }

    private val commentClick: (Any?) -> Unit = { item ->
        if (item is Comment) {
            viewModel.onLike(item)
        }
    }

    val eventsAdapter by lazy {
        EventsAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            variableId = 87
        }.build()
    }

    val ratingsAdapter by lazy {
        RatingsAdapterBuilder().apply {
            setHandler(RatingItemHandler)
            lifecycleOwner = viewLifecycleOwner
            variableId = 87
        }.build()
    }

    val penaltyItems by lazy {
        PenaltyItemsBuilder().apply {
            setHandler(PenaltyItemHandler)
            lifecycleOwner = viewLifecycleOwner
            variableId = 87
        }.build()
    }

    val pollAdapter by lazy {
        PollAdapterBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            variableId = 87
        }.build()
    }

    val concatAdapter by lazy {
        val builder = MergedAdapterBuilder()
        builder.addAdapter(eventsAdapter)
        builder.addAdapter(ratingsAdapter)
        builder.addAdapter(penaltyItems)
        builder.addAdapter(pollAdapter)
        builder.lifecycleOwner = viewLifecycleOwner
        MergedAdapter(builder)
    }

    fun setTabIconColor(position: Int, colorRes: Int) {
        // A missing tab, custom view or icon makes this a no-op instead of an error.
        val icon = binding.tabLayout.getTabAt(position)?.customView
            ?.findViewById<AppCompatImageView>(R.id.match_tab_icon)
        if (icon != null) {
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(ContextCompat.getColor(icon.context, colorRes))
            )
        }
    }

    fun muteNotifications(option: String) {
        val muteOption = MuteNotificationOptions.H4
        // Matching the localized mute label means mute. Anything else unmutes, and then the
        // duration is sent as null.
        val mute = option == getString(R.string.mute)
        val minutes = muteOption.minutes
        val repository = viewModel.matchRepository
        val request = MuteNotificationsRequest(mute, if (mute) minutes else null, false, MuteChannel.MATCH)
        viewModel.track(
            "mute",
            repository.userApi.muteNotifications(request).f(CurrentUser.refresh()).subscribeBy(onError = MuteErrorLogger(viewModel))
        )
        // The sheet is dismissed right away, without waiting for the request to finish.
        bottomSheet?.dismiss()
    }

}
