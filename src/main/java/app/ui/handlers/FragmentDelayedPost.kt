package app.ui.handlers

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.StoryFragment

class FragmentDelayedPost(private val fragment: StoryFragment) : (Unit) -> Unit {

    /**
     * Calls makeFullScreen(false) after 500 ms; does nothing without a view or a
     * MainActivity.
     */
    override fun invoke(p1: Unit) {
        fragment.view?.postDelayed(
            { (fragment.activity as? MainActivity)?.makeFullScreen(false) },
            500L
        )
    }
}
