/*
 * Checks that CountdownTextView.setCountdown writes the time left until a date into the view's
 * text, in a default or given pattern, and clears it for a null date.
 */
package se.velrivik.pitch.ui.custom

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountdownTextViewTest {

    @Test
    fun countsDownToTheDateInTheGivenFormat() {
        val view = CountdownTextView(RuntimeEnvironment.getApplication())
        // 3_725_500 ms is 1 h 2 min 5.5 s, shown as 1:02:05; the extra half second absorbs time
        // passing before the view reads the clock.
        CountdownTextView.setCountdown(view, Date(System.currentTimeMillis() + 3_725_500L), null)
        assertEquals("1:02:05", view.text.toString())

        // 65_500 ms is 1 min 5.5 s; the "mm:ss" pattern pads it to 01:05.
        CountdownTextView.setCountdown(view, Date(System.currentTimeMillis() + 65_500L), "mm:ss")
        assertEquals("01:05", view.text.toString())

        CountdownTextView.setCountdown(view, null, null)
        assertEquals("", view.text.toString())
    }

    @Test
    fun aDateDaysAwayKeepsItsWholeDays() {
        val view = CountdownTextView(RuntimeEnvironment.getApplication())
        // Two days of 86_400_000 ms lead as "2d" before the same 1:02:05.
        CountdownTextView.setCountdown(view, Date(System.currentTimeMillis() + 2 * 86_400_000L + 3_725_500L), null)
        assertEquals("2d 1:02:05", view.text.toString())
    }
}
