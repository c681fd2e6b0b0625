/*
 * Fullscreen callback for the YouTube player that moves the player's fullscreen view into the
 * fragment's container, locks landscape and hides the system bars on entry, and reverses all three
 * on exit.
 */
package app.ui.handlers

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.databinding.YoutubeVideoDetailsBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment

class YoutubeFullscreenCallback(
    val binding: YoutubeVideoDetailsBinding,
    val fragment: YoutubeVideoDetailsFragment
) : FullscreenListener {

    override fun onExitFullscreen() {
        // Exit clears every child so the container is empty again before the next
        // onEnterFullscreen adds a view.
        binding.container.removeAllViews()
        binding.container.visibility = View.GONE
        // UNSPECIFIED hands orientation back to the system instead of restoring any earlier value.
        fragment.activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        fragment.fullScreenHelper?.let { it.controller?.show(WindowInsetsCompat.Type.systemBars()) }
    }

    override fun onEnterFullscreen(fullscreenView: View, listener: () -> Unit) {
        binding.container.run {
            visibility = View.VISIBLE
            addView(fullscreenView)
        }
        fragment.activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fragment.fullScreenHelper?.let { it.controller?.hide(WindowInsetsCompat.Type.systemBars()) }
    }
}
