package app.ui.handlers

import android.content.pm.ActivityInfo
import android.view.View
import app.databinding.YoutubeVideoDetailsBinding
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment

class YoutubeFullscreenCallback(
    val binding: YoutubeVideoDetailsBinding,
    val fragment: YoutubeVideoDetailsFragment
) : ns.b_2 {

    /**
     * Leaving fullscreen clears the container, hides it and releases the orientation lock.
     */
    override fun a() {
        binding.container.removeAllViews()
        binding.container.visibility = View.GONE
        fragment.activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        fragment.fullScreenHelper?.let { it.a.f(7) }
    }

    /**
     * Entering fullscreen shows the player's view in the container and forces landscape.
     */
    override fun b(fullscreenView: View, listener: qs.i_2.a) {
        binding.container.run {
            visibility = View.VISIBLE
            addView(fullscreenView)
        }
        fragment.activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fragment.fullScreenHelper?.let { it.a.a(7) }
    }
}
