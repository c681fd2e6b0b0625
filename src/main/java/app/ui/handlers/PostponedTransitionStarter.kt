package app.ui.handlers

import android.view.ViewTreeObserver

class PostponedTransitionStarter(private val fragment: BasePremiumFragment<*>): ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.startPostponedEnterTransition()
        // Returning true lets the current frame draw. This runs on every pre-draw pass while the
        // listener stays registered.
        return true
    }
}
