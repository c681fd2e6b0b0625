/*
 * Shows how far now is from date, redrawn by a Runnable that reposts itself. Setting date restarts
 * the ticker, while setting format only redraws. Attaching restarts the ticker and detaching drops
 * the pending tick, so no ticks run while the view is off the window.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Counts down to date, once a second while attached, in format (H:mm:ss unless set); once the date
 * has passed it counts the time since.
 */
class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var date: Date? = null
        set(value) {
            field = value
            restart()
        }

    var format: String = DEFAULT_FORMAT
        set(value) {
            field = value
            update()
        }

    private val ticker = object : Runnable {
        override fun run() {
            update()
            // The tick reposts itself only while a date is set and the view is attached, so a null
            // date or a detach ends the loop.
            if (date != null && isAttachedToWindow) postDelayed(this, 1000L)
        }
    }

    fun update() {
        val target = date
        // With abs, past and future dates show the same way, and a null date leaves the text
        // blank.
        text = if (target == null) "" else formatDuration(abs(target.time - System.currentTimeMillis()), format)
    }

    private fun restart() {
        // Removing the pending tick first keeps only one loop running, even after repeated
        // restarts.
        removeCallbacks(ticker)
        ticker.run()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_FORMAT = "H:mm:ss"

        /**
         * For example 3,725,000 ms in H:mm:ss gives "1:02:05".
         */
        fun formatDuration(millis: Long, format: String): String {
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            // The duration is formatted as a UTC date, so H counts the hours within one day and
            // whole days are added in front: for example, 90,000,000 ms gives "1d 1:00:00".
            val time = SimpleDateFormat(format, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
            return if (days > 0) "${days}d $time" else time
        }

        /**
         * The layouts' binding adapter: a null format keeps the default.
         */
        @JvmStatic
        fun setCountdown(view: CountdownTextView, date: Date?, format: String?) {
            // The format is set before the date, so the restart that setting the date triggers
            // already draws with the new format.
            view.format = format ?: DEFAULT_FORMAT
            view.date = date
        }
    }
}
