/*
 * Shows the app's main feed screen. It assembles data binding item bindings for the feed card
 * types, the header, footer, series, carousels, stories and pinned matches, and wires their clicks
 * to analytics events, likes, URLs and navigation. FeedViewModel, SessionViewModel and
 * ChatsListViewModel are shared with the hosting activity, so their state lives longer than this
 * fragment's view. onCreateView postpones the enter transition and may ask for notification
 * permission. onBindingCreated then binds the layout, releases the transition and subscribes
 * observers tied to the view lifecycle. onResume reloads ad banners, trackScreenView refreshes the
 * feed, and onStart counts feed openings to decide when to ask for an in-app review.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.event.FeedMidBannerTapEvent
import app.analytics.event.FeedThirdBannerTapEvent
import app.analytics.event.FeedTopBannerTapEvent
import app.binding.BindingConfigBuilder
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableCompositeDiffCallback
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.onboarding.ChatsListViewModel
import com.ajansnaber.goztepe.R
import com.google.android.play.core.review.ReviewManagerFactory
import app.databinding.FeedFragmentBinding3
import app.ui.handlers.ActionFeedToMatchDetails
import app.ui.handlers.ActionFeedToSingleSeries
import app.ui.handlers.AppBarCollapseHandler
import app.ui.handlers.AppBarOffsetListener
import app.ui.handlers.AnnotatedPropertiesMapper
import app.feed3.FeedCardBuilder
import app.ui.handlers.FeedDiffCallback
import feed.FeedFooterBindingBuilder
import app.ui.handlers.BindingItemBuilder
import app.ui.handlers.FeedItemBinder
import app.ui.handlers.FeedItemBindingBuilder
import app.ui.handlers.FeedLayoutObserverLambda
import app.ui.handlers.FeedMatchStatusHandler
import app.feed3.VideoCardBindingBuilderAlt
import app.feed3.VideoCardBindingBuilder
import app.ui.handlers.PropertyGetterLambda
import app.ui.handlers.RecyclerAnimatorReset
import app.ui.handlers.StoryCollectionBuilder
import app.ui.handlers.ChangedPropertiesCollector
import app.ui.handlers.StoryCollectionDiffCallback
import app.ui.handlers.PropertyGetter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.chat.listeners.ClickListener
import app.chat.listeners.ItemClickListener
import app.chat.listeners.StoryCollectionAdapter
import app.chat.listeners.ViewClickBinder
import analytics.events.MatchCardEvent
import app.callbacks.NotificationPermissionChecker
import app.preferences.AppPreferences
import app.feed.ReviewFlowHandler
import analytics2.ViewEvent
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.carousel.Carousel
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.IgnoreIntArgument
import se.velrivik.pitch.utils.ExtraItem
import se.velrivik.pitch.utils.Refreshable
import se.velrivik.pitch.utils.TabSelectionListeners
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.navigateSafely
import se.velrivik.pitch.utils.observeNotNull
import se.velrivik.pitch.utils.openUrl
import seriesevents.SeriesFeedLikeEvent
import seriesevents.SeriesListOpenEvent
import seriesevents.SeriesOpenEvent
import usecase.PrefetchBannersUseCase
import app.match.AdBannerDistributor
import app.match.AdBannerErrorHandler
import viewmodel.BannerPrefetchHandler
import app.match.FeedViewModel
import viewmodel.MuteCompleteAction
import app.match.MuteNotificationsErrorHandler
import app.match.ResetMuteFlagAction
import app.match.SessionViewModel
import app.match.StatusErrorHandler
import se.velrivik.pitch.ui.activity.MainActivity

// The numbers given to putExtra and to the *VariableId fields are data binding variable ids.
class FeedFragment : BaseBindingFragment<FeedFragmentBinding3>(R.layout.fragment_feed), Refreshable {

    override val analyticsScreen = ViewEvent.FeedView

    /**
     * Obtained through activityViewModels, so the feed state and the disposables stored in it stay
     * alive while the activity lives, even when this fragment's view is destroyed and created
     * again.
     */
    val viewModel by activityViewModels<FeedViewModel>()
    private val sessionViewModel by activityViewModels<SessionViewModel>()
    val chatsViewModel by activityViewModels<ChatsListViewModel>()

    /**
     * Needs a view: viewLifecycleOwner only exists once the view is created, so nothing may touch
     * this before onCreateView.
     * This, seriesBinding and carouselBinding are made anew for each view (its
     * binding reads them once), so the rows live with the view shown.
     */
    val headerBinding get() = run {
        BindingItemBuilder().apply {
            setItemVariableId(87)
            putExtra(37, viewModel.typeState)
            putExtra(47, viewModel.dynamicTagName)
            setLifecycleOwner(viewLifecycleOwner)
            setOnItemClickListener(-1, FeedTagClickHandler(this@FeedFragment))
        }.build()
    }

    /**
     * Unlike headerBinding, this is built once, on first access. That access must happen while a
     * view exists because it reads viewLifecycleOwner, and the owner captured then is the one the
     * footer keeps.
     */
    private val footerBinding by lazy {
        FeedFooterBindingBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 239
        }.build()
    }

    /**
     * Null and non-Feed models are ignored. For a Feed, the like state for its id and type string
     * is loaded, and the disposable is stored in the view model under one key per feed id. Errors
     * go to StatusErrorHandler instead of Rx's default error path.
     */
    val elementsBindCallback: (Any?) -> Unit = { model: Any? ->
        if (model != null && model is Feed) {
            val viewModel = viewModel
            val feed = model
            val id = feed.id
            val type = feed.type
            viewModel.putDisposable(
                "likeState$id",
                viewModel.likeRepository().loadLikeState(id, type.strId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = StatusErrorHandler(viewModel))
            )
        }
    }

    /**
     * These card bindings each pair the filter passed to setHandler with a layout, so the card
     * used for an item depends on which filter accepts it. They share the same position variable,
     * the fragment extra and the like binder extra.
     */
    private val feedItemBinding by lazy {
        FeedItemBindingBuilder().apply {
            setHandler(ArticleOrTopicFilter)
            putExtra(1, requireActivity())
            positionVariableId = 194
            putExtra(61, this@FeedFragment)
            putExtra(125, ViewClickBinder(FeedItemClickHandler(this@FeedFragment)))
            putExtra(152, feedClickBinder)
            itemVariableId = 87
        }.build()
    }

    private val feedCardBinding by lazy {
        FeedCardBuilder().apply {
            setHandler(IsYoutubeFeed)
            putExtra(1, requireActivity())
            setPositionVariableId(194)
            putExtra(61, this@FeedFragment)
            putExtra(125, ViewClickBinder(FeedItemClickHandler2(this@FeedFragment)))
            putExtra(152, feedClickBinder)
            setItemVariableId(87)
        }.build()
    }

    /**
     * Built eagerly while the fragment is constructed. This works only because viewModel,
     * findNavController and the navigation run inside the click lambda, after the fragment is
     * attached.
     */
    val pinnedMatchBinding: ItemBinding<Match> = PinnedMatchBuilder().apply {
        // The fragment itself is the owner, not viewLifecycleOwner, because this code runs during
        // construction, before any view exists.
        lifecycleOwner = this@FeedFragment
        putExtra(151, ViewClickBinder { _: View, match: Match ->
            MatchCardEvent(MatchCardEvent.Location.FEED).send(androidx.activity.u.h)

            // The default slug for the app flavour is used when the team list has not loaded, when
            // no team matches match.teamId, or when that team has no slug.
            val teamSlug = viewModel.availableTeams.value
                ?.find { it.id == match.teamId }
                ?.slug ?: AppFlavor.defaultTeamSlug()

            findNavController().navigateWithDirections(
                ActionFeedToMatchDetails(match.id, teamSlug, false, false, -1L, -1L, "", -1L, null)
            )
        })
        itemVariableId = 107
        putExtra(61, this@FeedFragment)
    }.build()

    /**
     * Series items send the series like event whatever the user's status, but only confirmed users
     * reach the like action. Guests see a chat bubble instead, and nothing is shown if the host
     * activity is not a MainActivity.
     */
    val feedClickBinder = ViewClickBinder { _: View, feed: Feed ->
        if (feed.seriesLabel != null) {
            SeriesFeedLikeEvent.send(androidx.activity.u.h)
        }
        val likeAction = FeedLikeAction(this, feed)
        if (CurrentUser.isConfirmed()) {
            likeAction.invoke()
        } else {
            (mainActivity as? MainActivity)?.showChatBubble(getString(R.string.guest_user_like_message))
        }
    }

    /**
     * Bound from variable 53 rather than 87, and tied to the fragment's lifecycle rather than the
     * view's. feedBinder and articleBinder follow the same pattern and differ only in their filter
     * and their click handler.
     */
    private val feedItemBindingBuilder by lazy {
        FeedItemBinder().apply {
            setHandler(RemoteResourceFilter)
            setItemVariableId(53)
            setPositionVariableId(194)
            putExtra(1, requireActivity())
            putExtra(61, this@FeedFragment)
            putExtra(152, feedClickBinder)
            putExtra(223, true)
            putExtra(222, false)
            putExtra(130, ViewClickBinder(FeedArticleClickHandler(this@FeedFragment)))
            setLifecycleOwner(this@FeedFragment)
        }.build()
    }

    private val feedBinder by lazy {
        VideoCardBindingBuilder().apply {
            setHandler(IsVideoFeed)
            setItemVariableId(53)
            setPositionVariableId(194)
            putExtra(1, requireActivity())
            putExtra(61, this@FeedFragment)
            putExtra(152, feedClickBinder)
            putExtra(223, true)
            putExtra(222, false)
            putExtra(130, ViewClickBinder(FeedVideoSelectHandler(this@FeedFragment)))
            setLifecycleOwner(this@FeedFragment)
        }.build()
    }

    val articleBinder by lazy {
        VideoCardBindingBuilderAlt().apply {
            setHandler(IsStreamFeed)
            setItemVariableId(53)
            setPositionVariableId(194)
            putExtra(1, requireActivity())
            putExtra(61, this@FeedFragment)
            putExtra(152, feedClickBinder)
            putExtra(223, true)
            putExtra(222, false)
            putExtra(130, ViewClickBinder(FeedVideoClickHandler(this@FeedFragment)))
            setLifecycleOwner(this@FeedFragment)
        }.build()
    }

    /**
     * Binding configuration for the feed list, combining all feed item bindings.
     */
    val bindingConfig by lazy {
        val builder = BindingConfigBuilder()
        // The composite holds the five feed card bindings plus the shared extra-item binding.
        // Which one renders a given item depends on the filters those bindings were built with.
        builder.addItemBinding(feedItemBindingBuilder)
        builder.addItemBinding(feedItemBinding)
        builder.addItemBinding(feedCardBinding)
        builder.addItemBinding(feedBinder)
        builder.addItemBinding(articleBinder)
        builder.addItemBinding(ExtraItem.BINDING_CONFIG)
        val diffBuilder = CompositeDiffCallbackBuilder()
        // Items are compared by the key FeedIdAccessor yields, and contents by the other properties.
        // Items with the same key count as the same row.
        val keySelector = FeedIdAccessor
        // A single FeedDiffCallback serves the whole list. Two rows whose FeedIdAccessor keys
        // match are diffed for content changes instead of being removed and inserted again.
        diffBuilder.itemBindings.add(
            FeedDiffCallback(PropertyGetterLambda(keySelector), AnnotatedPropertiesMapper(keySelector))
        )
        builder.diffCallback = ImmutableCompositeDiffCallback(diffBuilder)
        // The fragment, not its view, owns the list bindings, matching the card bindings
        // registered above.
        builder.lifecycleOwner = this
        ImmutableBindingConfig(builder)
    }

    /**
     * Diffed the same way as the feed. StoryCollectionIdAccessor supplies the identity key, and
     * the changed-properties collector compares the rest.
     */
    val storyCollectionBinding by lazy {
        StoryCollectionBuilder().apply {
            itemVariableId = 237
            putExtra(61, this@FeedFragment)
            putExtra(174, StoryCollectionAdapter(StoryClickHandler(this@FeedFragment)))
            val keySelector = StoryCollectionIdAccessor
            diffCallback = StoryCollectionDiffCallback(
                PropertyGetter(keySelector),
                ChangedPropertiesCollector(keySelector)
            )
            lifecycleOwner = this@FeedFragment
        }.build()
    }

    /**
     * Read only while a view exists, for the same reason as headerBinding: it needs viewLifecycleOwner.
     */
    val seriesBinding get() = run {
        Series.getSmallSeriesBinding(viewLifecycleOwner, seriesClickListener)
    }

    private val seriesClickListener = ItemClickListener<Series> { item ->
        SeriesOpenEvent(item.isNew).send(androidx.activity.u.h)
        // The series id is the only argument passed to the series screen. The open event is sent
        // first and records whether the series is new.
        findNavController().navigateWithDirections(ActionFeedToSingleSeries(item.id))
    }

    val carouselBinding get() = run {
        Carousel.getCarouselListBinding(viewLifecycleOwner, carouselClickListener)
    }

    private val carouselClickListener = ItemClickListener<Carousel> { item ->
        requireContext().openUrl(item.ctaButton.redirectUrl)
    }

    val seriesListClickListener = ClickListener {
        SeriesListOpenEvent.send(androidx.activity.u.h)
        findNavController().navigateSafely(R.id.action_feed_to_seriesList)
    }

    @JvmField
    val bannerClickListener = ItemClickListener<AdBanner> {
        // Only the three known identifiers send an analytics event, and any other banner still
        // opens its link. The link opens only when it is non-null and the fragment still has a
        // context.
        when (it.identifier) {
            "feed_first_banner" -> {
                FeedTopBannerTapEvent.send(androidx.activity.u.h)
            }
            "feed_second_banner" -> {
                FeedMidBannerTapEvent.send(androidx.activity.u.h)
            }
            "feed_third_banner" -> {
                FeedThirdBannerTapEvent.send(androidx.activity.u.h)
            }
        }
        it.link?.let { link -> context?.openUrl(link) }
    }

    val genderTabListener = TabSelectionListeners({ index: Int ->
        val viewModel = viewModel
        // The tab index is used as a FilterTag ordinal, so the tabs must follow the enum's order.
        // An index past the last constant throws ArrayIndexOutOfBoundsException.
        val tag = FilterTag.values()[index]
        viewModel.selectedFilterTag.onNext(tag)
    }, IgnoreIntArgument)

    override fun onBindingCreated(binding: FeedFragmentBinding3, savedInstanceState: Bundle?) {
        val activityNavigator = sessionViewModel.authState
        // Emits only when the value is not already true, so subscribers don't receive a repeated
        // true each time the view is created.
        if (activityNavigator.value != true) {
            activityNavigator.onNext(true)
        }
        binding.setFeedFragment(this)

        val offsetListener = AppBarOffsetListener(binding)
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        // Flushes pending bindings so the layout holds its data before the transition postponed in
        // onCreateView is released on the next line.
        binding.executePendingBindings()

        startPostponedEnterTransition()

        // Observers follow the view's lifecycle, and null emissions are skipped.
        viewModel.feedItems.observeNotNull(viewLifecycleOwner, FeedLayoutObserverLambda(binding))
        viewModel.feedState.observeNotNull(viewLifecycleOwner, AppBarCollapseHandler(binding))
        viewModel.refreshTimer.observeNotNull(viewLifecycleOwner, FeedMatchStatusHandler(this))
        viewModel.pinnedMatches.observeNotNull(viewLifecycleOwner, RecyclerAnimatorReset(binding))

        // Tickets load only for confirmed users, and failures are swallowed by the empty onError.
        if (CurrentUser.isConfirmed()) {
            val session = sessionViewModel
            session.putDisposable("fetch_tickets", session.featureFlags.loadTickets(0, 5).subscribeBy(onError = { }))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Held until onBindingCreated calls startPostponedEnterTransition, once the binding has
        // been executed.
        postponeEnterTransition()

        // The runtime notification permission exists only from Android 13 (API 33), so older
        // versions skip the prompt entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationChecker = NotificationPermissionChecker(requireContext())
            if (!notificationChecker.isPermissionGranted()) {
                requestNotificationPermission({ isGranted: Boolean ->
                    if (isGranted) {
                        val viewModel = viewModel
                        val user = CurrentUser.getCurrentUser()
                        // Once permission is granted, clear the server side mute flag
                        if (user?.status == UserStatus.CONFIRMED && user.notificationsMuted) {
                            // The updating flag is raised before the request starts.
                            // ResetMuteFlagAction runs when the request completes, and errors go
                            // to MuteNotificationsErrorHandler.
                            viewModel.notificationsUpdating.set(true)
                            val request = viewModel.advertising.muteNotifications(MuteNotificationsRequest(false, null, false))
                            viewModel.putDisposable(
                                "mute",
                                request.doOnComplete(ResetMuteFlagAction(viewModel))
                                    .subscribeBy(
                                        onError = MuteNotificationsErrorHandler(viewModel),
                                        onComplete = MuteCompleteAction()
                                    )
                            )
                        }
                    }
                }, false)
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Runs on every resume. Banners go to AdBannerDistributor on success and errors go to
        // AdBannerErrorHandler. The empty onError stops RxKotlin from rethrowing an error that was
        // already handled.
        viewModel.putDisposable(
            "load_feed_ad_banners",
            viewModel.localization.fetchFeedBanners()
                .doOnSuccess(AdBannerDistributor(viewModel))
                .doOnError(AdBannerErrorHandler(viewModel))
                .subscribeBy(onError = { })
        )
    }

    override fun trackScreenView() {
        super.trackScreenView()

        // The feed is refreshed each time the screen view is tracked, before the optional banner
        // prefetch.
        viewModel.refresh()

        val viewModel = viewModel
        if (AppFlavor.featureSettings.showGoogleAdsManagerBanners) {
            // The prefetch happens only when the flavour's feature settings enable Google Ad
            // Manager banners.
            viewModel.bannerPrefetcher().execute(PrefetchBannersUseCase.Params(), BannerPrefetchHandler(viewModel))
        }
    }

    override fun onStart() {
        super.onStart()
        val preferences = AppPreferences.getInstance(requireContext().applicationContext)
        // The stored counter grows by one per onStart and is reset to 0 once it reaches 3. For
        // example, a stored 2 becomes 3, openCount is 3, storage goes back to 0 and a review is
        // requested. A stored 0 becomes 1 and nothing else happens.
        preferences.isEveryThirdLaunch.value = preferences.isEveryThirdLaunch.value + 1
        val openCount = preferences.isEveryThirdLaunch.value
        if (preferences.isEveryThirdLaunch.value >= 3) {
            preferences.isEveryThirdLaunch.value = 0
        }
        // Ask for an in-app review on every third opening of the feed
        if (openCount == 3) {
            val mainActivity = mainActivity
            // Without a mainActivity the review is skipped for this cycle, although the counter
            // has already been reset.
            if (mainActivity != null) {
                val reviewManager = ReviewManagerFactory.create(mainActivity.applicationContext)
                val request = reviewManager.requestReviewFlow()
                request.addOnCompleteListener(ReviewFlowHandler(reviewManager, mainActivity, this))
            }
        }
    }

    override fun refresh() {
    }
}
