// Stand-in for pl.pawelkleczkowski CustomGauge (the registry does not serve it): a plain view that
// draws a grey ring and, over it, an arc for the share of value between startValue and endValue.
// Only the members the app calls.
package pl.pawelkleczkowski.customgauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var start = 0

    val startValue: Int get() = start

    fun setStartValue(value: Int) {
        start = value
        invalidate()
    }

    var endValue: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    var value: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val stroke = 8f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    private val fill = Paint(track).apply { color = Color.rgb(0, 121, 107) }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(bounds, 135f, 270f, false, track)
        val range = endValue - start
        val share = if (range > 0) ((value - start).toFloat() / range).coerceIn(0f, 1f) else 0f
        canvas.drawArc(bounds, 135f, 270f * share, false, fill)
    }
}
