/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways by more than
 * the touch slop, leaving horizontal swipes to its children.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class PullToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX: Float = 0.0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                val copy = MotionEvent.obtain(ev)
                downX = copy.x
                copy.recycle()
            }

            MotionEvent.ACTION_MOVE -> {
                // With a slop of 24 px and a down at x=100, a move to x=130 (30 px) returns false.
                // Vertical drags stay within the slop and reach super.
                if (abs(ev!!.x - downX) > touchSlop) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
