package app.ui.handlers

import android.view.ViewTreeObserver

class PostponedTransitionStarter(private val fragment: BasePremiumFragment<*>): ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.view?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        // Returning true lets the current frame draw. The listener removes itself, so this runs on
        // the first pre-draw only.
        return true
    }
}
