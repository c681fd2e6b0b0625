/*
 * Reacts to a boolean by enabling or disabling the player controls, and then casts the current
 * video if one is loaded.
 */
package app.ui.handlers

import app.databinding.VideoDetailsBinding3
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.utils.attachPlayer

class VideoDetailsPlayerHandler(
    private val binding: VideoDetailsBinding3,
    private val fragment: VideoDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) {
            // On false, the player is attached to the view lifecycle and set not to start playing,
            // before its controller is hidden.
            binding.player.attachPlayer(this.fragment.viewLifecycleOwner).playWhenReady = false
        }
        // The controller visibility follows the value both ways.
        binding.player.useController = value
        // With no video loaded yet, nothing is cast, but the player settings above have already
        // been applied.
        val video = (fragment.viewModel.videoLiveData.value as Video?) ?: return
        fragment.castVideo(video)
    }
}
