package viewactions

import android.view.View

/** Sets a view's visibility when run (an animation's end action). */
class SetVisibilityAction(private val view: View, private val visibility: Int) : Runnable {
    override fun run() {
        view.visibility = visibility
    }
}
