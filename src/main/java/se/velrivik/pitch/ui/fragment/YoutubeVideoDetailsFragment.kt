/*
 * Plays a YouTube video with its comments in a bottom sheet. The video id from the navigation
 * arguments is given to VideoCommentsViewModel. Once the player is ready, it cues each source
 * video id that the view model's video LiveData emits. The sheet's state and slide-offset flows
 * drive the close and progress handlers, and touches on the container are routed to the sheet.
 * Lifecycle hooks hide the system bars on create and set the secure flag from the video's premium
 * status. When the view goes, they release the player and restore orientation and bars, and they
 * react on resume when premium status becomes false.
 */
package se.velrivik.pitch.ui.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import fullscreen.YoutubePlayerController

import app.databinding.YoutubeVideoDetailsBinding

import app.match.VideoCommentsViewModel
import app.match.ContextViewModel

import app.comments.ui.newCommentBinding
import app.analytics.properties.ContentType
import analytics.events.ContentEvent
import analytics2.ViewEvent

import androidx.activity.u
import androidx.core.view.WindowInsetsCompat
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetSlideBridge
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.observeViewLifecycle
import se.velrivik.pitch.utils.setSecureFlag
import se.velrivik.pitch.utils.showToastOnMain

import app.ui.handlers.YoutubeBottomSheetTouchListener
import app.ui.handlers.YoutubeVideoCloseCallback
import app.ui.handlers.YoutubeProgressListener
import app.ui.handlers.VideoPremiumPromptAction
import app.ui.handlers.BrivoLixVideoDetailsFragmentArgs
import app.ui.handlers.YoutubeFullscreenCallback

class YoutubeVideoDetailsFragment :
    ImmersiveBindingFragment<YoutubeVideoDetailsBinding>(
        R.layout.fragment_youtube_video_details
    ), CommentHandler {
    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes.
     */
    val viewModel: VideoCommentsViewModel by viewModels()

    override val instanceVariableId: Int = 61

    /**
     * The listener is kept in a field so that onDestroyView can remove this same instance before
     * releasing the player.
     */
    val youTubePlayerListener = object :
        AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // Observing starts only inside onReady, so cueVideo is never called on a player that
            // is not ready. Each later id is cued at 0 seconds without starting playback.
            currentVideoLiveData.observe(
                viewLifecycleOwner
            ) { videoId ->
                videoId?.let {
                    youTubePlayer.cueVideo(it, 0f)
                }
            }
        }
    }

    override val isCurrentlySending: LiveData<Boolean>
        get() = viewModel.isCommentingLiveData

    /**
     * Lazy, so the mapping is built on first use. A null video or id maps to null, which the
     * player observer skips.
     */
    private val currentVideoLiveData by lazy {
        viewModel.videoLiveData.map { it?.sourceVideoId }
    }

    private val sharedViewModel by lazy {
        // ViewModelProvider(this) scopes it to this fragment, the same owner as viewModel.
        ViewModelProvider(this)[ContextViewModel::class.java]
    }

    val feedAdapter by lazy {
        newCommentBinding(this, sharedViewModel).build()
    }

    /**
     * Null when the fragment has no activity at onCreate, and every use goes through safe calls.
     */
    var fullScreenHelper: YoutubePlayerController? = null

    override val analyticsScreen: ViewEvent = ViewEvent.YoutubeVideoView

    val navArgs: BrivoLixVideoDetailsFragmentArgs by navArgs()
    override fun onBindingCreated(binding: YoutubeVideoDetailsBinding, savedInstanceState: Bundle?) {


        viewModel.enableRefresh()

        // The navigation video id both selects the video to load and is sent, as text, in a video
        // content event.
        navArgs.let {
            viewModel.updateCurrentVideo(it.videoId, false)

            ContentEvent(
                ContentType.VIDEO, it.videoId.toString()
            ).collectEvents(u.h)
        }
        // A CustomBottomSheetBehavior already carries a slide bridge, which is reused. Any other
        // behavior is wrapped in a new BottomSheetSlideBridge, so the code below deals with one
        // bridge type.
        val behaviour = BottomSheetBehavior.from(binding.elementsList).let {
            (it as? CustomBottomSheetBehavior)?.slideBridge ?: BottomSheetSlideBridge(it)
        }

        // The sheet starts expanded each time the view is created.
        behaviour.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // State changes go to the close callback and slide offsets go to the progress listener,
        // and both are given this fragment.
        behaviour
            .stateFlow
            .observeViewLifecycle(this, YoutubeVideoCloseCallback(this))
        behaviour.slideOffsetFlow
            .observeViewLifecycle(
                this,
                YoutubeProgressListener(behaviour, this)
            )
        binding.container.setOnTouchListener(YoutubeBottomSheetTouchListener(behaviour))

        viewModel.doWhenLoaded(VideoPremiumPromptAction(binding, this))

        // The binding maps no title: the video's title is shown below the player from the loaded video.
        val titleView = binding.root.findViewById<android.widget.TextView>(R.id.youtube_video_title)
        viewModel.videoLiveData.observe(viewLifecycleOwner) { titleView?.text = it?.title }

        // controls = 1 shows the player's own controls.
        val playerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(controls = 1)
            .fullscreen(1) // enable full screen button
            .build()

        (binding.player as YouTubePlayerView).initialize(
            youTubePlayerListener,
            playerOptions
        )



        (binding.player as YouTubePlayerView)
            .addFullscreenListener(YoutubeFullscreenCallback(binding, this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Errors are registered in onCreate, before any view exists. They appear as toasts only
        // while the fragment has a context.
        viewModel.observeErrors { error ->
            context?.let { context ->
                context.showToastOnMain(1, context.getErrorMessage(error))
            }
        }

        // Each loaded video sets the activity's secure flag from its premium status, and onDestroy
        // turns the flag off again.
        viewModel.videoLiveData.observeViewLifecycle(this) {
            activity?.setSecureFlag(it.isPremium)
        }

        fullScreenHelper = activity?.let {
            YoutubePlayerController(it.window, it.window.decorView)
        }
        // System bars are hidden as soon as the fragment is created, and onDestroyView shows them
        // again.
        fullScreenHelper?.controller?.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onDestroy() {
        activity?.setSecureFlag(false)

        super.onDestroy()
    }

    override fun onDestroyView() {
        // The listener is removed before release so that onReady cannot run against a torn-down
        // view.
        binding.player.removeYouTubePlayerListener(youTubePlayerListener)
        binding.player.release()
        // Any orientation request is reset to unspecified before the view goes away.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        fullScreenHelper?.controller?.show(7)
        super.onDestroyView()
    }

    override fun onOpenOnboarding(): Unit? =
        mainActivity?.openOnboarding()

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only false triggers a reaction; true or null does nothing. A user without an allowed
        // role sees a finish-registration bubble and stays on the screen, while any other user is
        // sent back up the navigation stack.
        viewModel.premiumStatus.observeViewLifecycle(this) {
            if (it == false) {
                val navController = findNavController()
                if (!CurrentUser.hasAllowedRole()) {
                    mainActivity?.showChatBubble(
                        getString(R.string.guest_user_finish_registration)
                    )
                } else {
                    navController.navigateUp()
                }
            }
        }
    }

    override fun onWriteComment(comment: String) {
        viewModel.postComment(comment)
    }
}
