package se.velrivik.pitch.utils

import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding

/**
 * A screen that can take the whole window: with isImmersive the system bars are hidden while it
 * shows (a swipe brings them back for a moment), with fullscreen the layout is drawn behind them.
 * Every other screen gets the bars back through updateSystemBars.
 */
abstract class ImmersiveBindingFragment<B : ViewDataBinding>(
    @LayoutRes layoutResId: Int,
) : BaseBindingFragment<B>(layoutResId) {

    open val isImmersive: Boolean = false
    open val fullscreen: Boolean = false

    override fun updateSystemBars() {
        super.updateSystemBars()
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !fullscreen && !isImmersive)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (isImmersive) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onResume() {
        super.onResume()
        updateSystemBars()
    }
}
