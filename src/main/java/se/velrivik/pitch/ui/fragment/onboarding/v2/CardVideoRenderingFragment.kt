/*
 * Plays a video bundled in the app assets full screen. Once the player reports it is ready, it
 * animates the controls overlay in so that the slide, scale and intro parts end together with the
 * video. The fragment is its own Player.Listener: only onPlayerStateChanged acts, and the other
 * callbacks are empty. When the animation set ends, the player view is hidden. A second later,
 * navigateToPremiumScreen either goes back or picks the next screen from remote config and the
 * current user's premium access.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.activity.u
import androidx.databinding.ViewDataBinding
import animations.BottomSheetAnimation
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ExoPlaybackException
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CardVideoBinding
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding2.CardPresentationEvent
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackParameters
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BaseBindingFragment
import app.config.AppSettings
import se.velrivik.pitch.utils.attachPlayer
import se.velrivik.pitch.utils.createMediaSource
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.wrapClassName
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.PlaybackException

class CardVideoRenderingFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_onboarding_v2_card_video_rendering), Player.Listener {

    /**
     * Shared length of the intro, slide and scale parts. onPlayerStateChanged also subtracts it
     * from the video duration, so these three parts finish exactly when the video does.
     */
    val animationDuration: Long = 1064
    val introAnimation = BottomSheetAnimation().apply {
        duration = animationDuration
    }
    /**
     * Moves the overlay up from 32% of the parent's height below its place back to its place, with
     * no horizontal motion.
     */
    val slideAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_PARENT,
        0.32f,
        Animation.RELATIVE_TO_PARENT,
        0f,
    ).apply {
        duration = animationDuration
    }
    /**
     * Grows the overlay about the parent's centre, from 76.66% of its width and 23% of its height
     * to full size.
     */
    val scaleAnimation = ScaleAnimation(
        0.7666f, 1f, // X
        0.23f, 1f, // Y
        Animation.RELATIVE_TO_PARENT, 0.5f,
        Animation.RELATIVE_TO_PARENT, 0.5f,
    ).apply {
        duration = animationDuration
    }
    /**
     * The true argument makes every child use the set's interpolator. The set ends only after its
     * longest child, so it ends at the later of the video's end and 8,100 ms (fade offset 7,500
     * plus 600).
     */
    val animationSet = AnimationSet(true).apply {
        addAnimation(introAnimation)
        addAnimation(slideAnimation)
        addAnimation(scaleAnimation)
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            startOffset = 7500L
            duration = 600L
        }
        addAnimation(fadeInAnimation)

        // fillBefore applies each part's first frame while its offset is still pending, so the
        // overlay stays small and shifted until the parts start. fillAfter false drops the
        // transformation once the set ends.
        fillBefore = true
        fillAfter = false

        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            // Runs once the whole set is done. Navigation then waits a further 1,000 ms, and the
            // flag passed here is false.
            override fun onAnimationEnd(animation: Animation?) {
                activity?.window?.navigationBarColor = Color.TRANSPARENT
                (binding as CardVideoBinding).playerView.visibility = View.INVISIBLE
                binding.root.postDelayed(
                    {
                        navigateToPremiumScreen(false)
                    },
                    1000L
                )
            }
        })
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        val mediaSource = createMediaSource(Uri.parse("file:///android_asset/video_render_card.mp4"), requireContext(), null, null, null)
        val playerView = (binding as CardVideoBinding).playerView
        // Play-when-ready is set before prepare, so playback starts as soon as the player is
        // ready. The player is the view's, released with it: one still preparing when back is
        // pressed would otherwise call onPlayerStateChanged after the view is gone.
        playerView.attachPlayer(viewLifecycleOwner, 4).setPlayWhenReady(true)
        playerView.attachPlayer(this, 4).prepare(mediaSource, true, true)
        playerView.attachPlayer(this, 4).addListener(this@CardVideoRenderingFragment)
        // Black status bar to match the full-screen video.
        activity?.window?.statusBarColor = resources.getColor(R.color.black)
    }

    @JvmField val freeMemberLabel = R.string.free_member

    fun onPlaybackPrepared() {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3 is Player.STATE_READY. For example, a 9,000 ms video gives the three parts a 7,936 ms
        // offset, so they run from 7,936 to 9,000 ms, while the fade-in keeps its fixed 7,500 ms
        // offset. Every time the state returns to ready, the offsets are recomputed and the set is
        // started again.
        when (playbackState) {
            3 -> {
                listOf(introAnimation, slideAnimation, scaleAnimation).forEach {
                    it.startOffset =
                        (binding as CardVideoBinding).playerView.attachPlayer(this, 4).duration - animationDuration
                }
                (binding as CardVideoBinding).controls.root.visibility = View.VISIBLE
                (binding as CardVideoBinding).controls.root.startAnimation(animationSet)
            }
        }
    }

    override fun updateSystemBars() {
        // Hides the navigation bar while this screen is shown.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun onLoadingFinished() {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onAvailableCommandsChanged(commands: Player.Commands) {}
    override fun onShuffleModeEnabledChanged(enabled: Boolean) {}
    override fun onMediaMetadataChanged(details: MediaMetadata) {}
    override fun onMediaItemTransition(mediaEntry: MediaItem?, reason: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    fun onStaticMetadataChanged(metadataList: List<Any?>) {}
    override fun onRenderedFirstFrame() {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onPlaybackParametersChanged(settings: PlaybackParameters) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    fun onSeekProcessed() {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * isVideoFinished only goes into the tracked event; it does not change where navigation leads.
     */
    fun navigateToPremiumScreen(isVideoFinished: Boolean) {
        CardPresentationEvent(isVideoFinished).track(u.h)
        try {
            // With the remote flag off, the screen is closed by going back. An exception from the
            // config lookup or from navigation is caught and logged below, which leaves the user
            // on this screen.
            if (!AppSettings.remoteConfig().showOnboardingPostPremiumScreen) {
                activity?.onBackPressed()
            } else {
                // A missing current user counts as not premium and is sent to the check-premium
                // screen.
                val isUserPremium = CurrentUser.getCurrentUser()?.canAccessPremiumContent ?: false
                if (isUserPremium) NavHostFragment.findNavController(this).navigateWithDirections(ActionOnlyNavDirections(R.id.action_cardVideoRendering_to_postPremiumFragment))
                else NavHostFragment.findNavController(this).navigateWithDirections(ActionOnlyNavDirections(R.id.action_cardVideoRendering_to_checkPremiumFragment))
            }
        } catch (exception: Exception) {
            // Uses fixed text when the exception carries no message.
            wrapClassName().errors.logError(exception.message ?: "CardVideoRenderingFragment, exception message is empty", exception)
        }
    }
}
