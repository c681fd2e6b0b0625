package app.widget

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.listeners.IntValueListener

/**
 * Measures the soft keyboard's height for the chat screens: an invisible full-height popup that
 * resizes with the keyboard; each change of the hidden height goes to [listener] (0 when closed).
 */
class ProgressDialog(private val activity: Activity) : PopupWindow(View(activity), 0, ViewGroup.LayoutParams.MATCH_PARENT),
    ViewTreeObserver.OnGlobalLayoutListener {

    var listener: IntValueListener? = null
    private var keyboardHeight = 0

    init {
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        setBackgroundDrawable(ColorDrawable(0))
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /** Shows the popup once the activity's window can hold it. */
    fun show() {
        val parent = activity.window.decorView
        parent.post {
            if (!isShowing && parent.windowToken != null && !activity.isFinishing) showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val height = (contentView.rootView.height - visible.bottom).coerceAtLeast(0)
        if (height != keyboardHeight) {
            keyboardHeight = height
            listener?.onValue(height)
        }
    }
}
