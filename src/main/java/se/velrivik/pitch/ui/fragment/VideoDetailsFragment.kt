package se.velrivik.pitch.ui.fragment

import android.net.Uri
import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.w0_2
import androidx.mediarouter.media.MediaRouteSelector
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.internal.cast.d0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import comments.newCommentBinding
import analytics.events.ContentEvent
import databinding.FragmentVideoDetailsBinding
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
import videodetails.IncludeWardrobeBinding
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
    BaseBindingFragment<FragmentVideoDetailsBinding>(R.layout.fragment_video_details),
    hc.q0_2.d_2,
    ProductItem,
    CommentHandler {

    private val videoViewModel by lazy { ViewModelProvider(this)[VideoCommentsViewModel::class.java] }
    private val mediaViewModel: CastViewModel by activityViewModels()
    private val castViewModel: PurchaseViewModel by viewModels()
    private val instanceVariableId4: Int = 61
    private val streamViewModel by lazy { ViewModelProvider(this)[ContextViewModel::class.java] }
    private val args: VideoDetailsArgs by navArgs()
    private val isLiveStream by lazy { this@VideoDetailsFragment.args.isLiveStream }
    /**
     * Playable unless this is a livestream that is not live.
     */
    private val isPlayable by lazy { !isLiveStream || args.isLive }
    override val isCurrentlySending: LiveData<Boolean>
        get() = videoViewModel.isCommenting

    override fun getInstanceVariableId(): Int = this.instanceVariableId4

    private val videoLiveData by lazy {
        w0_2.a(mediaViewModel.castState, NativePlayerTypeFilter)
    }

    private val combinedTitle by lazy {
        MediatorLiveData<String>().apply {
            val e = VideoPlaylistUrlObserver(this@VideoDetailsFragment, this@apply)

            addSource(this@VideoDetailsFragment.videoViewModel.videoLiveData, e)

            val e1 = VideoPlaylistObserver(this@VideoDetailsFragment, this@apply)
            addSource(this@VideoDetailsFragment.videoLiveData, e1)
        }
    }

    private val playerBuilder by lazy {
        this.newCommentBinding(streamViewModel, onDeleteCommentEvent = VideoCommentDeletedHandler(this)).build()
    }

    /**
     * Built once, on first use, and null when there is no current user or ads should not be shown
     * to them.
     */
    private val adsLoader by lazy {
        val currentUser = CurrentUser.getCurrentUser()
        return@lazy if (currentUser?.shouldShowAds() == true) {
            val applicationContext = requireContext().applicationContext
            val imaFactory = nc.b_2.a_2()
            nc.b_2(
                applicationContext,
                nc.c_2.a_2(10000L, -1, -1, true, true, -1, IncludeWardrobeBinding(this)),
                imaFactory,
            )
        } else {
            null
        }
    }

    fun castVideo(video: Video) {
        // Without a playlist URL nothing is posted, so the cast session keeps its previous media.
        val path = video.getPlaylistUrl() ?: return
        val playlistUrl = path
        val title = video.getTitle()
        val largeThumbnailUrl = video.getLargeThumbnailUrl()
        // The small thumbnail is used only when there is no large one.
        val uri = largeThumbnailUrl ?: video.getSmallThumbnailUrl()
        val duration = video.getDuration()
        // In the Cast SDK, 1 is MEDIA_TYPE_MOVIE; a missing title is sent as an empty string.
        val metadata = MediaMetadata(1).apply {
            putString("com.google.android.gms.cast.metadata.TITLE", title ?: "")
            val image = WebImage(Uri.parse(uri), 0, 0)
            addImage(image)
        }
        // Stream type 1 is the Cast SDK's STREAM_TYPE_BUFFERED.
        val mediaInfo = MediaInfo.Builder(playlistUrl)
            .setStreamType(1)
            .setContentType("video/mp4")
            .setMetadata(metadata)
            .setStreamDuration(duration * 1000)
            .build()
        // postValue lets this run off the main thread; observers get the value on the main thread.
        mediaViewModel.mediaInfo.postValue(mediaInfo)
    }

    override fun k() = Unit

    override fun d0(t: kd.t_2, k: de.k_2) = Unit

    override fun w() = Unit

    override fun b0(p: hc.p0_2) = Unit

    override fun C() = Unit

    override fun V(i: Int, oldPosition: hc.q0_2.e_2, newPosition: hc.q0_2.e_2) = Unit

    override fun O(list: List<*>) = Unit

    override fun a(b: Boolean) = Unit

    override fun U(p: Boolean) = Unit

    override fun T(p: hc.q0_2.a_2) = Unit

    override fun S(p: Int, p1: Boolean) = Unit

    override fun r(cues: List<*>) = Unit

    override fun J(width: Int, height: Int) = Unit

    override fun i0(p: hc.q0_2.c_2) = Unit

    override fun e() = Unit

    override fun Y(p: bd.a_2) = Unit

    override fun H(p: Boolean) = Unit

    override fun L(loading: Boolean) = Unit

    override fun W(p: hc.g0_2) = Unit

    override fun M(p0: Int, p1: Boolean) = Unit

    override fun F() = Unit

    override fun R(p: Int) = Unit

    override fun E(p: Int) = Unit

    override fun Q(p0: hc.a1_2, p1: Int) = Unit

    override fun X(p: hc.f0_2, p1: Int) = Unit

    override fun c0(p: ExoPlaybackException) = Unit

    override fun K() = Unit

    override fun N(p: he.t_2) = Unit

    override fun G(state: Int) {
        // The started event fires at most once between pauses, and not while comments are
        // refreshing; onPause clears eventSent so a return from the background counts again.
        if (state == 3 && videoViewModel.commentsRefreshing.value != true && !eventSent) {
            VideoStartedEvent.track(u.context)
            eventSent = true
        }
        // Only a live stream that is currently live leaves for the stream-ended screen; isAdded
        // keeps navigation from running once the fragment has left its activity.
        if (state == 4 && args.isLiveStream && args.isLive && isAdded) {
            d0_2.h(this).navigateSafely(
                R.id.action_global_to_stream_ended,
            )
        }
    }

    override fun I() = Unit

    override fun screenViewEvent(): ViewEvent =
        if (this@VideoDetailsFragment.args.isLiveStream) {
            ViewEvent.LivestreamView(
                secondsSinceStreamStart = -1L,
                secondsUntilStreamStart = -1L,
                streamHasEnded = true,
            )
        } else {
            ViewEvent.VideoView(
                contentId = this@VideoDetailsFragment.args.videoId,
            )
        }

    override fun n() = Unit

    override fun onWriteComment(comment: String) {
        videoViewModel.postComment(comment)
    }

    private var eventSent = false
    var playerDialog: VideoPlayerDialog? = null

    override fun onBindingCreated(binding: FragmentVideoDetailsBinding, savedInstanceState: Bundle?) {
        // Cleared first because this view model can outlive the view, and a stale true would
        // suppress the started event.
        videoViewModel.commentsRefreshing.postValue(false)
        val videoId = this@VideoDetailsFragment.args.videoId
        val isLiveStream = this@VideoDetailsFragment.args.isLiveStream
        videoViewModel.loadVideo(videoId, isLiveStream)
        if (isLiveStream) {
            ContentEvent(ContentType.LIVE_STREAM, videoId.toString()).track(u.context)
        } else {
            ContentEvent(ContentType.VIDEO, videoId.toString()).track(u.context)
            videoViewModel.loadVideo(videoId, this@VideoDetailsFragment.args.isLive)
        }
        val multiStateView = binding.stateView
        val behavior = BottomSheetBehavior.from(multiStateView)
        val from = (behavior as? CustomBottomSheetBehavior<*>)?.slideBridge ?: BottomSheetSlideBridge(behavior)
        from.behavior.F(3)
        from.stateFlow.observeFragmentView(this, VideoBottomSheetObserver(this))
        binding.elementsList.setOnTouchListener(TouchDispatcher(from, 1))
        videoViewModel.setAccessCallback(VideoAccessCheck(binding, this))
        binding.player.attachPlayer(viewLifecycleOwner).d(this)
        // The cast button is set up only while an activity is attached.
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
        videoLiveData.observeFragmentView(this, VideoDetailsPlayerHandler(binding, this))
        videoViewModel.videoLiveData.observeFragmentView(this, VideoPurchaseHandler(this))
        castViewModel.purchaseResult.observeFragmentView(this, VideoPurchaseListener(this))
        castViewModel.feedDetails.observeFragmentView(this, VideoDetailsUpdateHandler(this))
    }

    override fun onOpenOnboarding(): Unit? {
        return getMainActivity()?.showOnboarding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Errors that arrive while there is no context are dropped, not shown.
        videoViewModel.subscribeErrors {
            val context = context
            if (context != null) {
                showToast(1, context, getErrorMessage(context, it))
            }
        }
        // Premium videos set the secure flag on both the activity and any open player dialog.
        videoViewModel.videoLiveData.observeFragmentView(this) {
            activity?.setSecureFlag(isSecure = it.isPremium())
            playerDialog?.setSecureFlagForDialog(isSecure = it.isPremium())
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed with the view so it does not outlive the layout that opened it.
        playerDialog?.dismiss()
        playerDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The secure flag is cleared here so later screens in the same activity do not inherit it.
        activity?.setSecureFlag(isSecure = false)
        super.onDestroy()
    }

    override fun onProductClicked() {
        // Does nothing until the video has loaded.
        val videoObj = videoViewModel.videoLiveData.value
        if (videoObj != null) {
            // Purchase starts only for users who can access the video; others are asked to finish
            // registration.
            if (videoObj.canAccess()) {
                activity?.let {
                    castViewModel.purchase(it)
                }
            } else {
                getMainActivity()?.showRegisterBanner(getString(R.string.guest_user_finish_registration))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        videoViewModel.premiumStatus.observeFragmentView(this) { premiumStatus ->
            if (premiumStatus == false) {
                val navController = d0_2.h(this@VideoDetailsFragment)
                // Unconfirmed users get the registration banner instead of leaving the screen.
                if (!CurrentUser.isConfirmed()) {
                    getMainActivity()?.showRegisterBanner(getString(R.string.guest_user_finish_registration))
                } else {
                    navController.r()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        eventSent = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
