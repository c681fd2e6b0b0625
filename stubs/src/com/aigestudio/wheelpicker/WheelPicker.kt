// Stand-in for the aigestudio WheelPicker (the registry does not serve it): a plain view that draws
// the selected item of its data in the middle; a tap on the upper half selects the item before, on
// the lower half the item after. Only the members the app calls.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface OnWheelChangeListener {
        fun onWheelScrolled(offset: Int)
        fun onWheelSelected(position: Int)
        fun onWheelScrollStateChanged(state: Int)
    }

    var onWheelChangeListener: OnWheelChangeListener? = null
        @JvmName("assignOnWheelChangeListener") set

    fun setOnWheelChangeListener(listener: OnWheelChangeListener?) {
        onWheelChangeListener = listener
    }

    var data: List<*> = emptyList<Any>()
        @JvmName("assignData") set(value) {
            field = value
            selectedItemPosition = selectedItemPosition.coerceIn(0, maxOf(0, value.size - 1))
            invalidate()
        }

    /** The labels to show, in the setter form the app calls. */
    fun setData(items: List<*>) {
        data = items
    }

    private var listenerData: List<*>? = null

    /** The values a selection reports, position for position with the labels (the labels themselves when unset). */
    fun setListenerData(values: List<*>) {
        listenerData = values
    }

    fun valueAt(position: Int): Any? = (listenerData ?: data).getOrNull(position)

    /** The real picker draws its items on a curved, fading wheel; this plain one keeps the flags only. */
    var isCurved = false
        private set
    var isAtmospheric = false
        private set

    fun setCurved(curved: Boolean) {
        isCurved = curved
    }

    fun setAtmospheric(atmospheric: Boolean) {
        isAtmospheric = atmospheric
    }

    var selectedItemPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** The plain wheel does not animate; the position is set at once. */
    fun setSelectedItemPosition(position: Int, animated: Boolean = false) {
        selectedItemPosition = position
    }

    fun setSelectedItemTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    private var flingY = 50
    private var minVelocity = 50
    private var maxVelocity = 8000

    val minFlingY: Int get() = flingY
    val minimumVelocity: Int get() = minVelocity
    val maximumVelocity: Int get() = maxVelocity

    fun setMinFlingY(value: Int) { flingY = value }
    fun setMinimumVelocity(value: Int) { minVelocity = value }
    fun setMaximumVelocity(value: Int) { maxVelocity = value }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18f * resources.displayMetrics.scaledDensity
    }

    /** As tall as five rows of its text when its height wraps it (a plain View would take all the height it is given). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((paint.textSize * 5).toInt(), heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = data.getOrNull(selectedItemPosition) ?: return
        canvas.drawText(item.toString(), width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && data.isNotEmpty()) {
            val step = if (event.y < height / 2f) -1 else 1
            val position = (selectedItemPosition + step).coerceIn(0, data.size - 1)
            if (position != selectedItemPosition) {
                selectedItemPosition = position
                onWheelChangeListener?.onWheelSelected(position)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
