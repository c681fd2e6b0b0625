package app.ui.dialog

import com.google.android.exoplayer2.ui.b_2

class ControllerVisibilityListener(
    val owner: VideoPlayerDialog
) : b_2.c_2 {

    /**
     * Mirrors the player controller's visibility onto binding.imageView.
     */
    override fun b(visibility: Int) {
        owner.binding.imageView.visibility = visibility
    }
}
