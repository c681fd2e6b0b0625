/*
 * Adapts one target to four callback interfaces. Each entry point casts target to the type it
 * needs, so a mismatched target fails with a ClassCastException. The database operation deletes
 * all dropped-event rows and stores the store clock's current time as the last metrics upload.
 * execute resets metrics, and test hands its argument to a function and returns the function's
 * answer.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import app.async.PlayerEvents
import app.async.StateHolder
import app.callbacks2.LogSession
import app.feed.RecordProcessor
import events.ListenerRegistry
import functions.Predicate
import guard.SyncGuard

class ActionAdapter(val target: Any?, val kind: Int) : SyncGuard.CriticalSection<Any?>, RecordProcessor.Operation<Any?, Any?>, ListenerRegistry.ValueConsumer<Any?>, Predicate<Any?> {
    override fun apply(p1: Any?): Any? {
        val store = target as RecordProcessor
        val database = p1 as SQLiteDatabase
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()).execute()
        return null
    }

    override fun execute(): Any? {
        (target as BaseTrackFormat).metricsStore.resetMetrics()
        return null
    }

    override fun invoke(p1: Any?) {
        val c = kind
        val t = target
        // Kind 2 reports the holder's error to a player listener; any other kind, including
        // unknown values, calls onKeysRestored on a LogSession.
        when (c) {
            2 -> {
                val state = t as StateHolder
                (p1 as PlayerEvents.Listener).onErrorChanged(state.error)
            }
            else -> (p1 as LogSession).onKeysRestored()
        }
    }

    override fun test(p1: Any?): Boolean {
        val listener = target as Function1<Any?, Boolean>
        return listener.invoke(p1)
    }
}
