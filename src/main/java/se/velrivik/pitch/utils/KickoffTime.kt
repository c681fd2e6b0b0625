package se.velrivik.pitch.utils

import java.util.Calendar
import java.util.Date

/** Match cards and headers show a kickoff's time only when it is set: none, or midnight, means the time is not fixed yet. */
object KickoffTime {
    @JvmStatic
    fun isUnknown(kickoffAt: Date?): Boolean {
        val calendar = Calendar.getInstance().apply { time = kickoffAt ?: return true }
        return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
    }
}
