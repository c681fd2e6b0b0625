package keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import counter.CountListener

/**
 * Measures the soft keyboard's height in the given activity from its window's IME insets. Between
 * start() and dismiss() every change of that height is handed to listener.
 */
class KeyboardHeightProvider(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    var listener: CountListener? = null

    /** The keyboard's last measured height in pixels, 0 while it is hidden. */
    var height = 0
        private set

    fun start() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        height = measure()
    }

    fun dismiss() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val measured = measure()
        if (measured != height) {
            height = measured
            listener?.onCountChanged(measured)
        }
    }

    private fun measure(): Int =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
}
