/*
 * Shows one video or livestream with its player, comment list, purchase overlay and cast button,
 * all fed from the fragment-scoped comments view model once the navigation arguments pick the
 * video. onCreate attaches the error toast and secure-flag observers, onBindingCreated loads the
 * video and wires the view, onResume watches premium status, and onPause resets the started-event
 * guard. Player callbacks arrive through the listener added in onBindingCreated, and only the
 * playback-state callback acts on them. Casting and ads reach outside the fragment through the
 * activity-scoped view model and the IMA ads loader.
 */
package se.velrivik.pitch.ui.fragment

import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import playback.MediaPlayback
import android.net.Uri
import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.mediarouter.media.MediaRouteSelector
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.images.WebImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.comments.ui.newCommentBinding
import analytics.events.ContentEvent
import app.databinding.VideoDetailsBinding3
import app.ui.dialog.VideoPlayerDialog
import app.analytics.event.VideoStartedEvent
import products.ProductItem
import app.analytics.properties.ContentType
import app.purchase.PurchaseViewModel
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.*
import app.ui.handlers.TouchDispatcher
import app.ui.handlers.VideoAccessCheck
import videodetails.VideoBottomSheetObserver
import videodetails.VideoDetailsArgs
import app.ui.handlers.VideoDetailsPlayerHandler
import app.ui.handlers.VideoDetailsUpdateHandler
import app.ui.handlers.VideoPurchaseHandler
import app.ui.handlers.VideoPurchaseListener
import analytics2.ViewEvent
import app.match.CastViewModel
import app.match.ContextViewModel
import app.match.VideoCommentsViewModel

class VideoDetailsFragment :
    BaseBindingFragment<VideoDetailsBinding3>(R.layout.fragment_video_details),
    MediaPlayback.StateReceiver,
    ProductItem,
    CommentHandler {

    /**
     * Fragment-scoped source of the current video, its comments, refresh and premium state; most
     * observers below read from it.
     */
    val viewModel by lazy { ViewModelProvider(this)[VideoCommentsViewModel::class.java] }
    /**
     * Activity-scoped, so the player type and the MediaInfo posted by castVideo are shared with
     * the activity and its other fragments.
     */
    private val mediaViewModel: CastViewModel by activityViewModels()
    val castViewModel: PurchaseViewModel by viewModels()
    private val instanceVariableId4: Int = 61
    private val streamViewModel by lazy { ViewModelProvider(this)[ContextViewModel::class.java] }
    val args: VideoDetailsArgs by navArgs()
    /**
     * Both flags read args lazily, so the first read must happen after the fragment has its
     * arguments.
     */
    private val isLiveStream by lazy { this@VideoDetailsFragment.args.isLiveStream }
    /**
     * True for ordinary videos; a livestream counts only while args.isLive is set, e.g.
     * isLiveStream true and isLive false gives false.
     */
    private val isPlayable by lazy { !isLiveStream || args.isLive }
    override val isCurrentlySending: LiveData<Boolean>
        get() = viewModel.isCommentingLiveData

    override val instanceVariableId: Int get() = this.instanceVariableId4

    val playableLiveData by lazy {
        mediaViewModel.playerType.map(NativePlayerTypeFilter)
    }

    /**
     * Recomputed whenever either the loaded video or the playable value changes; each observer is
     * handed this mediator so it can set the resulting URL.
     */
    val playerUrl by lazy {
        MediatorLiveData<String?>().apply {
            val e = VideoPlaylistUrlObserver(this@VideoDetailsFragment, this@apply)

            addSource(this@VideoDetailsFragment.viewModel.videoLiveData, e)

            val e1 = VideoPlaylistObserver(this@VideoDetailsFragment, this@apply)
            addSource(this@VideoDetailsFragment.playableLiveData, e1)
        }
    }

    /**
     * Built once on first use and shared by elementsConfig, so every comment row uses the same
     * deletion handler.
     */
    private val playerBuilder by lazy {
        newCommentBinding(this, streamViewModel, onCommentDeleted = VideoCommentDeletedHandler(this)).build()
    }

    /** Pull-to-refresh of the comments stays on for this screen. */
    val refreshDisabled = false

    /** The purchase overlay hides once the video is free or owned. */
    val purchaseHidden: LiveData<Boolean> by lazy { viewModel.videoLiveData.map { !it.isPaidContentType || it.isOwned } }

    /** The comments list's rows (the binding hands it to the elements list); read while the view exists. */
    val elementsConfig by lazy {
        // viewLifecycleOwner throws if no view exists, so the first read of this config must
        // happen while the view is alive.
        ImmutableBindingConfig(BindingConfigBuilder().apply {
            addItemBinding(playerBuilder)
            lifecycleOwner = viewLifecycleOwner
        })
    }

    /**
     * Null unless a current user exists and shouldShowAds returns true; requireContext means the
     * first read must come while the fragment is attached.
     */
    val adsLoader by lazy {
        val currentUser = CurrentUser.getCurrentUser()
        return@lazy if (currentUser?.shouldShowAds() == true) {
            val applicationContext = requireContext().applicationContext
            // The application context keeps the loader from holding the activity; preload waits up
            // to 10000 ms, i.e. ten seconds.
            ImaAdsLoader.Builder(applicationContext)
                .setAdPreloadTimeoutMs(10000L)
                .setFocusSkipButtonWhenAvailable(true)
                .setPlayAdBeforeStartPosition(true)
                .build()
        } else {
            null
        }
    }

    /**
     * Does nothing without a playlist URL; otherwise hands the stream to the cast layer through
     * the shared view model.
     */
    fun castVideo(video: Video) {
        val path = video.playlistUrl ?: return
        val playlistUrl = path
        val title = video.title
        val largeThumbnailUrl = video.largeThumbnailUrl
        // Prefers the large thumbnail and falls back to the small one; with neither, the metadata
        // carries no image.
        val uri = largeThumbnailUrl ?: video.smallThumbnailUrl
        val duration = video.duration
        val metadata = MediaMetadata(1).apply {
            putString("com.google.android.gms.cast.metadata.TITLE", title ?: "")
            if (uri != null) {
                val image = WebImage(Uri.parse(uri), 0, 0)
                addImage(image)
            }
        }
        // setStreamDuration takes milliseconds, so a duration of 90 is sent as 90000.
        val mediaInfo = MediaInfo.Builder(playlistUrl)
            .setStreamType(1)
            .setContentType("video/mp4")
            .setMetadata(metadata)
            .setStreamDuration(duration * 1000)
            .build()
        // postValue lets this run off the main thread; observers receive the value on the main
        // thread.
        mediaViewModel.mediaInfo.postValue(mediaInfo)
    }

    /**
     * The player listener callbacks up to onEvents are deliberately empty; only
     * onPlaybackStateChanged reacts.
     */
    override fun onTimelineChanged(p0: Timeline, p1: Int) = Unit

    override fun onMediaItemTransition(p: MediaItem?, p1: Int) = Unit

    override fun onMediaMetadataChanged(p: com.google.android.exoplayer2.MediaMetadata) = Unit

    override fun onIsLoadingChanged(loading: Boolean) = Unit

    override fun onAvailableCommandsChanged(p: Player.Commands) = Unit

    override fun onPlayerError(p: PlaybackException) = Unit

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, i: Int) = Unit

    override fun onPlaybackParametersChanged(p: PlaybackParameters) = Unit

    override fun onVideoSizeChanged(p: VideoSize) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    override fun onCues(cues: List<Cue>) = Unit

    override fun onMetadata(p: Metadata) = Unit

    override fun onEvents(player: Player, p: Player.Events) = Unit

    override fun onPlaybackStateChanged(state: Int) {
        // State 3 is Player.STATE_READY; the started event is skipped while comments refresh and
        // sent at most once until onPause clears eventSent.
        if (state == 3 && viewModel.commentsRefreshing.value != true && !eventSent) {
            VideoStartedEvent.track(u.h)
            eventSent = true
        }
        // State 4 is Player.STATE_ENDED; only a live livestream leaves for the stream-ended
        // screen, and isAdded keeps the navigation off a detached fragment.
        if (state == 4 && args.isLiveStream && args.isLive && isAdded) {
            findNavController().navigateSafely(
                R.id.action_global_to_stream_ended,
            )
        }
    }

    override val analyticsScreen: ViewEvent
        get() = if (this@VideoDetailsFragment.args.isLiveStream) {
            // Livestreams report a fixed group id of -1 and a non-horizontal layout; other videos
            // only their id.
            ViewEvent.LivestreamView(
                id = this@VideoDetailsFragment.args.videoId,
                groupId = -1L,
                horizontal = false,
            )
        } else {
            ViewEvent.VideoView(
                videoId = this@VideoDetailsFragment.args.videoId,
            )
        }

    override fun onWriteComment(comment: String) {
        viewModel.postComment(comment)
    }

    /**
     * Guards VideoStartedEvent so repeated ready states during one resume track it once.
     */
    private var eventSent = false
    /**
     * Receives the secure flag along with the activity and is dismissed and cleared with the view.
     */
    var playerDialog: VideoPlayerDialog? = null

    override fun onBindingCreated(binding: VideoDetailsBinding3, savedInstanceState: Bundle?) {
        viewModel.enableRefresh()
        val videoId = this@VideoDetailsFragment.args.videoId
        val isLiveStream = this@VideoDetailsFragment.args.isLiveStream
        // The second argument is true for any livestream or whenever args.isLive is set.
        viewModel.updateCurrentVideo(videoId, isLiveStream || this@VideoDetailsFragment.args.isLive)
        if (isLiveStream) {
            ContentEvent(ContentType.LIVE_STREAM, videoId.toString()).track(u.h)
        } else {
            ContentEvent(ContentType.VIDEO, videoId.toString()).track(u.h)
        }
        val multiStateView = binding.stateView
        val behavior = BottomSheetBehavior.from(multiStateView)
        // Reuses the slide bridge of a CustomBottomSheetBehavior; any other behavior gets a new
        // bridge wrapping it.
        val from = (behavior as? CustomBottomSheetBehavior<*>)?.slideBridge ?: BottomSheetSlideBridge(behavior)
        // The sheet opens expanded before its state is observed.
        from.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        from.stateFlow.observeFragmentView(this, VideoBottomSheetObserver(this))
        // Touches on the comment list go through the bridge so list scrolling and sheet dragging
        // interact.
        binding.elementsList.setOnTouchListener(TouchDispatcher(from, 1))
        viewModel.doWhenLoaded(VideoAccessCheck(binding, this))
        // Registers this fragment as the player listener, which is how onPlaybackStateChanged is
        // reached.
        binding.player.attachPlayer(viewLifecycleOwner).addListener(this)
        // The cast button is configured only while an activity is present; the selector offers
        // routes by the three control categories below.
        activity?.applicationContext?.let { context ->
            val selector = MediaRouteSelector.Builder().run {
                addControlCategory("android.media.intent.category.LIVE_VIDEO")
                addControlCategory("android.media.intent.category.LIVE_AUDIO")
                addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                build()
            }
            binding.castButton.apply {
                this.setRouteSelector(selector)
                CastButtonFactory.setUpMediaRouteButton(context, this)
            }
        }
        // These observers start after the player is attached, so their handlers can rely on it.
        playableLiveData.observeFragmentView(this, VideoDetailsPlayerHandler(binding, this))
        viewModel.videoLiveData.observeFragmentView(this, VideoPurchaseHandler(this))
        castViewModel.mediatedState.observeFragmentView(this, VideoPurchaseListener(this))
        castViewModel.feedDetails.observeFragmentView(this, VideoDetailsUpdateHandler(this))
    }

    override fun onOpenOnboarding(): Unit? {
        // Returns null when no main activity is available.
        return mainActivity?.openOnboarding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Errors become toasts only while a context exists; otherwise they are dropped.
        viewModel.observeErrors {
            val context = context
            if (context != null) {
                context.showToastOnMain(1, context.getErrorMessage(it))
            }
        }
        // Premium videos set the secure flag on the activity and on an open player dialog.
        viewModel.videoLiveData.observeFragmentView(this) {
            activity?.setSecureFlag(it.isPremium)
            playerDialog?.setSecureFlagForDialog(it.isPremium)
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view it was opened from.
        playerDialog?.dismiss()
        playerDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The activity is shared, so the secure flag must be cleared when this fragment goes away.
        activity?.setSecureFlag(false)
        super.onDestroy()
    }

    override fun onProductClicked() {
        // A tap before the video has loaded is ignored.
        val videoObj = viewModel.videoLiveData.value
        if (videoObj != null) {
            // Accessible users start the purchase; others are asked to finish registration.
            if (videoObj.canAccess()) {
                activity?.let {
                    castViewModel.purchase(it)
                }
            } else {
                mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false acts: unconfirmed users are asked to register, confirmed ones
        // leave the screen; null or true does nothing.
        viewModel.premiumStatus.observeFragmentView(this) { premiumStatus ->
            if (premiumStatus == false) {
                val navController = findNavController()
                if (!CurrentUser.isConfirmed()) {
                    mainActivity?.showChatBubble(getString(R.string.guest_user_finish_registration))
                } else {
                    navController.navigateUp()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the started event be tracked again once the user returns.
        eventSent = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
