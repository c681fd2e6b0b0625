/*
 * A slider made from three children taken in the order they are added: a start view, an end view
 * and a thumb. Dragging moves the thumb by its start margin. Each update clips the start and end
 * views at the thumb's centre, so each shows only on its side. When the thumb reaches the right
 * edge, onSwipeEndAction fires once. Down and move events are consumed here and never reach the
 * children.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class SliderLayout(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        private val initialOffset = 0
    }

    private var lastTouchX: Float = 0f
    private var thumbOffset: Int = initialOffset

    private var startView: View? = null
    private var endView: View? = null
    private var thumbView: View? = null

    /**
     * Fired at most once per instance, because swipeEndNotified is never reset.
     */
    internal var onSwipeEndAction: () -> Unit = {}
    private var swipeEndNotified = false

    /**
     * Example: with thumbOffset 100 and a thumb 60 wide, the centre is 130. In LTR the start view
     * shows up to 130 and the end view from 130. In RTL the two views swap sides. Returns early
     * until all three children exist.
     */
    private fun updateClipBounds() {
        val stableThumbView = thumbView ?: return
        val stableStartView = startView ?: return
        val stableEndView = endView ?: return
        val thumbCenter = thumbOffset + stableThumbView.width / 2

        if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
            stableStartView.clipBounds = Rect(thumbCenter, stableEndView.top, stableEndView.right, stableEndView.bottom)
            stableEndView.clipBounds = Rect(stableStartView.left, stableStartView.top, thumbCenter, stableStartView.bottom)
        } else {
            stableEndView.clipBounds = Rect(thumbCenter, stableEndView.top, stableEndView.right, stableEndView.bottom)
            stableStartView.clipBounds = Rect(stableStartView.left, stableStartView.top, thumbCenter, stableStartView.bottom)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down is consumed without being dispatched, so children never receive the
                // gesture.
                lastTouchX = ev!!.x
                updateClipBounds()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev!!.x
                thumbView?.also {
                    // Moves by the finger's travel since the last event, clamped to between 0 and
                    // the width minus the thumb width.
                    thumbOffset += (currentX - lastTouchX).toInt()

                    if (thumbOffset + it.width > width) {
                        thumbOffset = width - it.width
                    }

                    if (thumbOffset < 0) {
                        thumbOffset = 0
                    }

                    lastTouchX = currentX

                    // Example: a width of 400 and a thumb of 60 give a range of 340, so an offset
                    // of 340 gives a ratio of 1 and a seed of 0, and the action fires. If the
                    // thumb is as wide as the layout, the ratio is NaN and it never fires.
                    val progressRatio = thumbOffset.toFloat() / (width - it.width).toFloat()
                    val progressSeed = Math.abs(1f - progressRatio)
                    if (progressSeed == 0f && !swipeEndNotified) {
                        onSwipeEndAction()
                        swipeEndNotified = true
                    }

                    // Only margin-capable params move the thumb. Assigning them back makes the
                    // view lay out again.
                    val params = (it.layoutParams as? ViewGroup.MarginLayoutParams)
                    params?.setMarginStart(thumbOffset)
                    if (params != null) {
                        it.layoutParams = params
                    }
                }

                updateClipBounds()
                // The move is reported as handled only when a thumb exists.
                thumbView != null
            }

            else -> {
                // Up, cancel and other actions take the default dispatch path.
                super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so that the clip runs after layout, when widths are known.
        post { updateClipBounds() }
    }

    /**
     * Slots fill in order. A fourth child throws.
     */
    override fun onViewAdded(child: View?) {
        when {
            startView == null -> startView = child
            endView == null -> endView = child
            thumbView == null -> thumbView = child
            else -> throw IllegalStateException("Only 2 children and thumb!")
        }
    }

    /**
     * Clearing a slot lets the next added child fill the first empty slot in start, end, thumb
     * order.
     */
    override fun onViewRemoved(child: View?) {
        when {
            child == startView -> startView = null
            child == endView -> endView = null
            child == thumbView -> thumbView = null
        }
    }
}
