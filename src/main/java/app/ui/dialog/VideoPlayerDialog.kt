/*
 * Shows an existing player view fullscreen in a dialog by moving it out of its layout, then puts
 * it back on dismiss. Construction records the view's parent, child index, layout params and the
 * activity's requested orientation. It then switches to sensor landscape and moves the view into
 * the dialog's container. dismiss() uses the saved values to restore both orientation and
 * placement.
 */
package app.ui.dialog

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageListBinding
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ui.PlayerView
import com.brivolix.amg_quaridex.AMGQuariDex

class VideoPlayerDialog(
    val activity: FragmentActivity,
    val playerView: ViewGroup
) : AppCompatDialog(playerView.context, 0) {

    val binding: ImageListBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.dialog_video_player,
        null,
        false,
        null
    )

    /**
     * These values are read before init detaches the view, because property initializers run in
     * order above the init block. playerView must already sit in a ViewGroup, or this cast throws.
     */
    val parent: ViewGroup = playerView.parent as ViewGroup
    val layoutParams: ViewGroup.LayoutParams = playerView.layoutParams
    val index: Int = parent.indexOfChild(playerView)
    val orientation: Int = activity.requestedOrientation

    init {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // The view has to leave its old parent first, since addView throws IllegalStateException
        // for a view that still has one.
        parent.removeView(playerView)
        setContentView(binding.root)
        binding.containerLayout.addView(
            playerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Tapping imageView closes the dialog, which also restores the layout.
        binding.imageView.setOnClickListener { dismiss() }
        (playerView as? PlayerView)?.setControllerVisibilityListener(ControllerVisibilityListener(this))
        // AMGQuariDex shows imageView from the start. A PlayerView toggles it through its
        // controller listener instead.
        if (playerView is AMGQuariDex) {
            binding.imageView.setVisibility(View.VISIBLE)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // Black background plus immersive fullscreen flags hide the system bars while the video
        // plays.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun dismiss() {
        activity.setRequestedOrientation(orientation)
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        parent.addView(playerView, index, layoutParams)
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions once it starts.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
