/*
 * Movement method that passes the URL of a tapped link to a callback instead of the default link
 * handling, while every other touch gets the standard LinkMovementMethod behaviour.
 */
package app.richtext

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import se.velrivik.pitch.utils.StringCallback
import se.velrivik.pitch.utils.StringCallbackAdapter

class LinkClickMovementMethod(listener: StringCallbackAdapter) :
    LinkMovementMethod() {
    private val clickListener: StringCallback = listener

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to text layout coordinates by subtracting padding and
            // adding scroll, so a tap at x=50 with 10 left padding and 5 horizontal scroll maps to
            // 45.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = buffer.getSpans(offset, offset, URLSpan::class.java)
            return if (spans.isNotEmpty()) {
                clickListener.accept(spans[0].url)
                true
            } else {
                super.onTouchEvent(widget, buffer, event)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
