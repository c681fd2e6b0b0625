/*
 * Callback that, when mute options exist, schedules a wake-up broadcast of the UPDATE_USER action
 * for when the muted period ends; the Boolean result is ignored.
 */
package app.feed2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.utils.pendingIntentFlags

class MuteNotificationsHandler(
	val options: MuteNotificationOptions?,
	val repository: UserSessionRepository
) : Lambda<Unit>(1), (Boolean?) -> Unit {
	override fun invoke(result: Boolean?) {
		// A null options value schedules nothing.
		if (options != null) {
			val minutes = options.minutes
			val manager = repository.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			// Example: 30 minutes gives triggerAt = now + 1,800,000 ms in wall-clock time,
			// matching RTC_WAKEUP.
			val now = System.currentTimeMillis()
			// Broadcast a user update once the muted minutes have passed
			val triggerAt = TimeUnit.MINUTES.toMillis(minutes.toLong()) + now
			val intent = Intent("se.velrivik.pitch.action.UPDATE_USER")
			val flags = pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
			manager.set(AlarmManager.RTC_WAKEUP, triggerAt, PendingIntent.getBroadcast(repository.context, 0, intent, flags))
		}
	}
}
