package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import app.comments.ui.newCommentBinding
import app.databinding.BrivoLixVideoDetailsFragmentBinding
import app.match.ContextViewModel
import app.match.VideoCommentsViewModel
import app.playback.errors.PlaybackErrors
import app.state.ErrorState
import app.state.NullState
import app.state.ViewState
import app.ui.handlers.BrivoLixVideoDetailsFragmentArgs
import app.ui.handlers.StreamVideoPaywallAction
import com.ajansnaber.goztepe.R
import dialog.PlayerOptionsDialog
import playback.CaptionAsset
import playback.MediaSource
import playback.PlayerError
import player.StreamType
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.utils.BaseBindingFragment

/**
 * The stream video's details screen (destination stream_amg_details): the video in the player
 * kit's view, its likes, share and options, and its comments below. The video and the comments
 * come from VideoCommentsViewModel, as on the YouTube video screen.
 */
class BrivoLixVideoDetailsFragment :
    BaseBindingFragment<BrivoLixVideoDetailsFragmentBinding>(R.layout.fragment_stream_amg_video_details),
    CommentHandler {

    val viewModel: VideoCommentsViewModel by viewModels()

    val videoArgs: BrivoLixVideoDetailsFragmentArgs by navArgs()

    /** The player's state over the player view; content while nothing fails. */
    val playerState = MutableLiveData<ViewState>(NullState)

    /** False until a video is started: the play button shows over the player until then. */
    val isPlaying = MutableLiveData(false)

    /** Whether the placeholder (the play button over the player) shows: until a video is started. */
    val showPlaceholder: LiveData<Boolean> get() = isPlaying.map { !it }

    /** The options and back buttons over the player. */
    val showControls = MutableLiveData(true)

    /** The cast button shows only when the activity has a cast context. */
    val showCastButton: Boolean get() = mainActivity?.castManager != null

    val refreshBlocked: Boolean get() = viewModel.refreshEnabled.value != true

    val elementsAdapter by lazy {
        newCommentBinding(this, ViewModelProvider(this)[ContextViewModel::class.java]).build()
    }

    var optionsDialog: PlayerOptionsDialog? = null

    override val isCurrentlySending: LiveData<Boolean>
        get() = viewModel.isCommentingLiveData

    override fun onBindingCreated(binding: BrivoLixVideoDetailsFragmentBinding, savedInstanceState: Bundle?) {
        viewModel.enableRefresh()
        viewModel.updateCurrentVideo(videoArgs.videoId, videoArgs.isLiveStream)
        // Once the video is loaded: the keyboard for a comment tap, and the premium offer (or, for a
        // guest, the registration prompt) instead of a video the user may not watch.
        viewModel.doWhenLoaded(StreamVideoPaywallAction(binding, this))
        binding.quariDex.onError = ::showPlayerError
    }

    /** A playback failure the player reports goes to the player's log and shows the error state over the player. */
    fun showPlayerError(error: PlayerError) {
        PlaybackErrors.playbackException.log(error.toString())
        playerState.value = ErrorState(Exception(error.errorMessage))
    }

    /**
     * Plays the video's entry from the stream server its playlist URL names; a video without a
     * playlist URL or entry does nothing.
     */
    fun playVideo(video: Video) {
        val url = video.playlistUrl ?: return
        val entryId = video.entryId ?: return
        val type = if (videoArgs.isLiveStream) StreamType.Live else StreamType.VOD
        binding.quariDex.k(MediaSource(url, 0, entryId, null, null, type, CaptionAsset()), type, -1L)
        isPlaying.value = true
    }

    override fun onDestroyView() {
        optionsDialog?.dismiss()
        binding.quariDex.pause()
        super.onDestroyView()
    }

    override fun onWriteComment(comment: String) {
        viewModel.postComment(comment)
    }

    override fun onOpenOnboarding(): Unit? = mainActivity?.openOnboarding()
}
