/*
 * Sets and cancels exact wake-up alarms that send a delay-met intent to SystemAlarmService for one
 * work spec id and generation. scheduleWithDatabase finds the alarm id stored for that work, or
 * allocates and stores a new one, and then sets the alarm. setAlarm and cancelAlarm build the same
 * intent and use the alarm id as request code, so a cancel matches the PendingIntent that an
 * earlier set created.
 */
package alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.Logger
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.IdGenerator

object AlarmScheduler {

    init {
        Logger.tagWithPrefix("Alarms")
    }

    const val DEFAULT_ID = 0

    object ExactAlarmSetter {
        @JvmStatic
        fun setExact(
            alarmManager: AlarmManager,
            type: Int,
            triggerAtMillis: Long,
            operation: PendingIntent
        ) {
            return alarmManager.setExact(type, triggerAtMillis, operation)
        }
    }

    @JvmStatic
    fun setAlarm(context: Context, id: WorkGenerationalId, alarmId: Int, triggerAt: Long) {
        val am: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with the
            // current ones; FLAG_IMMUTABLE exists only from API 23.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            // Below API level 23, set FLAG_UPDATE_CURRENT only.
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val intent = Intent(context, SystemAlarmService::class.java)
        intent.action = "ACTION_DELAY_MET"
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId).putExtra("KEY_WORKSPEC_GENERATION", id.generation)
        // The alarm id is the request code, so each id gets its own PendingIntent even though
        // action and component are identical on every call.
        val pendingIntent = PendingIntent.getService(context, alarmId, intent, flags)
        // Without an AlarmManager the method returns without scheduling anything.
        if (am != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when the alarm fires.
            ExactAlarmSetter.setExact(am, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }

    @JvmStatic
    fun cancelAlarm(context: Context, id: WorkGenerationalId, alarmId: Int) {
        val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists,
            // so an alarm that was never set is left alone.
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        } else {
            // Below API level 23, set FLAG_NO_CREATE only.
            PendingIntent.FLAG_NO_CREATE
        }

        val intent = Intent(context, SystemAlarmService::class.java)
        intent.action = "ACTION_DELAY_MET"
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId).putExtra("KEY_WORKSPEC_GENERATION", id.generation)
        val pendingIntent = PendingIntent.getService(context, alarmId, intent, flags)
        if (pendingIntent != null && alarmManager != null) {
            Logger.get()
            id.toString()
            alarmManager.cancel(pendingIntent)
        }
    }

    @JvmStatic
    fun scheduleWithDatabase(
            context: Context,
            database: WorkDatabase,
            id: WorkGenerationalId,
            triggerAt: Long
        ) {
            val systemIdInfoDao: SystemIdInfoDao = database.systemIdInfoDao()
            val systemIdInfo: SystemIdInfo? = systemIdInfoDao.getSystemIdInfo(id)
            if (systemIdInfo != null) {
                val alarmId = systemIdInfo.systemId
                // The stored id is reused, and the alarm under it is cancelled before being set
                // again with the new trigger time.
                cancelAlarm(context, id, alarmId)
                setAlarm(context, id, alarmId, triggerAt)
            } else {
                val alarmId: Int = IdGenerator(database).nextAlarmManagerId()
                // Storing the id lets later calls for this work reuse it, so their cancel and set
                // reach the same PendingIntent.
                systemIdInfoDao.insertSystemIdInfo(SystemIdInfo(id.workSpecId, id.generation, alarmId))
                setAlarm(context, id, alarmId, triggerAt)
            }
        }
    }
