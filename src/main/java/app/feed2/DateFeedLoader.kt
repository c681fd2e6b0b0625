package app.feed2

import api.PitchApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFeedLoader(private val api: PitchApi) {
    fun fetchDay(date: Date): pw.t_2<*> {
        // Locale.ROOT keeps ASCII digits on every device. The date is formatted in the default
        // time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        return api.getForDate(formatter.format(date)).n(qx.a_2.c)
    }
}
