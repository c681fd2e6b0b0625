/*
 * Copies the player controller's visibility value unchanged onto the dialog's imageView.
 */
package app.ui.dialog

import com.google.android.exoplayer2.ui.PlayerControlView

class ControllerVisibilityListener(
    val owner: VideoPlayerDialog
) : PlayerControlView.VisibilityListener {

    override fun onVisibilityChange(visibility: Int) {
        owner.binding.imageView.visibility = visibility
    }
}
