/*
 * Adapts one target to four callbacks. The database operation reads each cursor row as a count in
 * column 0 and an event name in column 1, and records them as dropped with reason MESSAGE_TOO_OLD.
 * onSuccess forwards to a function, and execute loads metrics from an EventQuery.
 */
package app.dispatch

import android.database.Cursor
import app.async.FeedSyncSource
import app.async.PlayerEvents
import app.callbacks2.LogSession
import app.feed.EventQuery
import app.feed.RecordProcessor
import com.google.android.gms.tasks.OnSuccessListener
import events.ListenerRegistry
import guard.SyncGuard
import metrics.DroppedEvent

class ResultAdapter(val target: Any?, val kind: Int) : SyncGuard.CriticalSection<Any?>, RecordProcessor.Operation<Any?, Any?>, ListenerRegistry.ValueConsumer<Any?>, OnSuccessListener<Any?> {
    override fun apply(p1: Any?): Any? {
        val store = target as RecordProcessor
        val cursor = p1 as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDropped(count.toLong(), DroppedEvent.Reason.MESSAGE_TOO_OLD, name)
        }
        return null
    }

    override fun onSuccess(p1: Any?) {
        (target as Function1<Any?, *>).invoke(p1)
    }

    override fun execute(): Any? {
        return (target as EventQuery).loadMetrics()
    }

    override fun invoke(p1: Any?) {
        val c = kind
        val t = target
        // Kind 2 reports the source as changed metadata; any other kind releases the LogSession.
        when (c) {
            2 -> {
                val source = t as FeedSyncSource
                (p1 as PlayerEvents.Listener).onMetadataChanged(source)
            }
            else -> (p1 as LogSession).onSessionReleased()
        }
    }
}
