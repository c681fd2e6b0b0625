/*
 * Loads the players for one day by formatting the date as yyyy-MM-dd and calling getMatchBirthday
 * on the io scheduler.
 */
package app.feed2

import api.PitchApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFeedLoader(private val api: PitchApi) {
    fun fetchDay(date: Date): io.reactivex.Single<List<se.velrivik.pitch.model.entities.response.Player>> {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.ROOT keeps the digits independent of the device locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        return api.getMatchBirthday(formatter.format(date)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
