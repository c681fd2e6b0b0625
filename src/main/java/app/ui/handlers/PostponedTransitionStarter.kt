package app.ui.handlers

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

class PostponedTransitionStarter(private val fragment: Fragment): ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.view?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        // Returning true lets the current frame draw. The listener removes itself, so this runs on
        // the first pre-draw only.
        return true
    }
}
