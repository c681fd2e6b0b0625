/*
 * Acts as a critical section that loads an event batch for a context, a listener-event dispatcher
 * chosen by kind, and a Task completion handler that settles an emitter with a token string. first
 * and second are cast per entry point, so the kind and argument types must match what the called
 * branch expects.
 */
package app.dispatch

import analytics.PlaybackAnalyticsListener
import app.callbacks2.LogSession
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.kaltura.android.exoplayer2.w_2
import decoder.DecoderCounters
import events.ListenerRegistry
import guard.SyncGuard
import playerevents.PlayerListenerRegistry
import reactive.Emitter
import transport.EventContext

class CallbackAdapter(val kind: Int, val first: Any?, val second: Any?) : SyncGuard.CriticalSection<Any?>, ListenerRegistry.ValueConsumer<Any?>, PlayerListenerRegistry.Event<Any?>, OnCompleteListener<String?> {
    override fun execute(): Any? {
        val uploader = first as BaseTrackFormat
        val context = second as EventContext
        return uploader.eventStore.loadBatch(context)
    }

    override fun invoke(p1: Any?) {
        val c = kind
        val f = first
        val s = second
        // Kinds 1 and 3 each make two calls in a fixed order. Every kind other than 1, 2 or 3 is
        // treated as an input format change.
        when (c) {
            1 -> {
                val session = p1 as LogSession
                session.onSessionAcquired()
                session.onSessionActive()
            }
            2 -> (p1 as LogSession).onKeysLoaded()
            3 -> {
                val h = f as PlaybackAnalyticsListener.EventTime
                val d = s as DecoderCounters
                val listener = p1 as PlaybackAnalyticsListener
                listener.onDecoderEnabled(h, d)
                listener.onDecoderReady()
            }
            else -> {
                val h = f as PlaybackAnalyticsListener.EventTime
                val d = s as w_2
                (p1 as PlaybackAnalyticsListener).onInputFormatChanged(h, d)
            }
        }
    }

    override fun onComplete(task: Task<String?>) {
        val emitter = first as Emitter<in String?>

        // A successful task with a null result still fails the emitter. A failed task passes its
        // own exception when it has one, otherwise a generic Throwable.
        if (task.isSuccessful) {
            val token = task.result

            if (token != null) {
                emitter.onSuccess(token)
            } else {
                emitter.onError(Throwable("TOKEN IS NULL"))
            }
        } else {
            val maybeException = task.exception
            emitter.onError(maybeException ?: Throwable("getInstanceId failed"))
        }
    }
}
