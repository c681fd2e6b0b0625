/*
 * Reacts to a Boolean visibility value for the video details player. Hiding pauses playback and
 * removes the controls. Showing restores the controls and plays the selected video. When that
 * video also has an entry id and a user token is loaded, showing starts payment processing with a
 * BrivoLixKeyStateHandler as listener.
 */
package app.ui.handlers

import android.view.View
import app.databinding.BrivoLixVideoDetailsFragmentBinding
import app.payment.PaymentService
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class VideoDetailsControlsHandler(
    private val playerBinding: BrivoLixVideoDetailsFragmentBinding,
    private val fragment: BrivoLixVideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as Boolean).also { visible ->
            if (!visible) {
                playerBinding.quariDex.pause()
            }
            playerBinding.quariDex.controlsView.visibility = if (visible) View.VISIBLE else View.GONE

            val videoMaybe = fragment.streamViewModel.selectedVideo.value
            // The selected video is played only on show.
            videoMaybe?.takeIf { visible }?.also { video ->
                fragment.playVideo(video)
            }

            // Each step is skipped when its value is null, so with no selected video, entry id or
            // token, no payment call is made.
            fragment.streamViewModel.selectedVideo.value?.also { video ->
                video.entryId?.takeIf { visible }?.also { entryId ->
                    fragment.feedViewModel.userTokens.value?.first?.also { userToken ->
                        PaymentService.coreLazy.value.processPayment(
                            userToken = userToken,
                            videoId = entryId,
                            listener = BrivoLixKeyStateHandler(fragment, entryId)
                        )
                    }
                }
            }
        }
    }
}
