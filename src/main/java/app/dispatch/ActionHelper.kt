/*
 * Bundles several unrelated callbacks in one class; first and second are cast to whatever the
 * called entry point expects, and listener events are chosen by kind. The database operation is
 * the largest. It loads stored events for one context, tops the batch up from the other priorities
 * until the configured batch size is reached, then reads their metadata rows and rebuilds each
 * event that has any. Other entry points acknowledge a billing purchase through an emitter, record
 * dropped-event counts, pick a DRM session manager, or forward playback events to listeners.
 */
package app.dispatch

import analytics.PlaybackAnalyticsListener
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import androidx.compose.ui.platform.s2_2
import app.async.PlayerEvents
import app.async.StateHolder
import app.billing.BillingPurchaseManager
import app.callbacks2.LogSession
import app.feed.EventRecord
import app.feed.RecordProcessor
import app.feed.StoredEventRecord
import app.table.TableRow
import callbacks.AcknowledgeResultListener
import colorspace.ShopCallbackAdapter
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import completable.CompletableCreator
import drm.DrmProvider
import events.ListenerRegistry
import guard.SyncGuard
import media.PinPayload
import metrics.DroppedEvent
import app.playback.errors.TrackInfo
import player.PlayerController
import playerevents.PlayerListenerRegistry
import priority.EventPriority
import purchases.AcknowledgeCall
import purchases.ParamsHolder
import purchases.TimeoutAction
import reactive.Emitter2
import transport.EventContext

class ActionHelper(val kind: Int, val first: Any?, val second: Any?) : SyncGuard.CriticalSection<Any?>, RecordProcessor.Operation<Any?, Any?>, ListenerRegistry.ValueConsumer<Any?>, PlayerListenerRegistry.Event<Any?>, DrmProvider, Emitter2 {
    /**
     * Returns the controller's DRM session manager only when the track info reports cues,
     * otherwise d_2.s0.
     */
    override fun get(r: com.kaltura.android.exoplayer2.r_2?): com.kaltura.android.exoplayer2.drm.d_2? {
        val artist = first as PlayerController
        val trackInfo = second as TrackInfo
        return if (trackInfo.hasCues()) artist.drmSessionManager else com.kaltura.android.exoplayer2.drm.d_2.s0
    }

    override fun apply(p1: Any?): Any? {
        val diskPolicy = first as RecordProcessor
        val diskFlags = second as EventContext
        val database = p1 as SQLiteDatabase
        val config = diskPolicy.config
        // The first load may fill the whole batch from the context's own priority.
        val remaining = diskPolicy.loadEvents(database, diskFlags, config.batchSize())
        // Each other priority, in enum order, gets only the room left. With a batch size of 100
        // and 70 events loaded, the next priority may add at most 30, and the loop stops once
        // nothing is left.
        for (p0 in EventPriority.values()) {
            if (p0 == diskFlags.priority()) continue
            val maxEvents = config.batchSize() - remaining.size
            if (maxEvents <= 0) break
            val it = diskPolicy.loadEvents(database, diskFlags.withPriority(p0), maxEvents)
            remaining.addAll(it)
        }
        val eventsMetadata = HashMap<Long, MutableSet<RecordProcessor.Metadata>>()
        // Builds an IN list of the ids with commas only between them; ids 4, 7 and 9 give event_id
        // IN (4,7,9).
        val selection = StringBuilder("event_id IN (")
        for (idx in remaining.indices) {
            selection.append(remaining[idx].id())
            if (idx < remaining.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        // eventsMetadata is handed to the cursor handler and afterwards read as a map from event
        // id to that event's metadata set.
        RecordProcessor.withCursor(
            database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null),
            ShopCallbackAdapter(eventsMetadata, 1)
        )
        // Events without metadata stay as loaded. Each one with metadata is replaced in place
        // through the list iterator, so batch order is kept, by a copy whose event carries every
        // key and value added.
        val listIterator = remaining.listIterator()
        while (listIterator.hasNext()) {
            val unevaluatedEvent: EventRecord = listIterator.next()
            if (!eventsMetadata.containsKey(unevaluatedEvent.id())) {
                continue
            }
            val metaBuilder = unevaluatedEvent.event().toBuilder()
            for (it in eventsMetadata[unevaluatedEvent.id()] as Set<RecordProcessor.Metadata>) {
                metaBuilder.addMetadata(it.key, it.value)
            }
            val eventId = unevaluatedEvent.id()
            val source = unevaluatedEvent.context()
            val built = metaBuilder.build()
            listIterator.set(StoredEventRecord(eventId, source, built))
        }
        return remaining
    }

    override fun subscribe(p1: CompletableCreator.SocketEmitter) {
        // A purchase whose JSON lacks the acknowledged flag also counts as acknowledged, because
        // optBoolean is given true as its default.
        val purchase = first as Purchase
        val listener = second as BillingPurchaseManager

        // Then purchase is already acknowledged
        if (purchase.c.optBoolean("acknowledged", true)) {
            p1.complete() // Acknowledge success.
            return
        }

        // Else acknowledge the purchase.
        val billingClient = listener.billingClient
        // Without a billing client this method neither completes nor fails the emitter.
        if (billingClient != null) {
            // A null purchase token throws out of subscribe instead of reaching the emitter.
            val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val params = ParamsHolder()
            params.purchaseToken = token
            val handleImpresion = AcknowledgeResultListener(p1)
            // Each failure branch logs its result under a different first code (2, 26, 27, 25). It
            // then passes that result to the AcknowledgeResultListener that wraps the emitter.
            if (!billingClient.w0()) {
                val billingResult = com.android.billingclient.api.e_2.l
                billingClient.h.log(s2_2.L(2, 3, billingResult))
                handleImpresion.onAcknowledged(billingResult)
            } else if (TextUtils.isEmpty(params.purchaseToken)) {
                zzb.e("BillingClient", "Please provide a valid purchase token.")
                val billingResult2 = com.android.billingclient.api.e_2.i
                billingClient.h.log(s2_2.L(26, 3, billingResult2))
                handleImpresion.onAcknowledged(billingResult2)
            } else if (!billingClient.n) {
                val billingResult3 = com.android.billingclient.api.e_2.b
                billingClient.h.log(s2_2.L(27, 3, billingResult3))
                handleImpresion.onAcknowledged(billingResult3)
            } else if (billingClient.D0(
                    AcknowledgeCall(billingClient, params, handleImpresion),
                    30000L,
                    TimeoutAction(0, billingClient, handleImpresion),
                    billingClient.z0()
                ) == null
            ) {
                // Reached only when D0 returns null after being given the acknowledge call, a
                // 30000 ms timeout and a TimeoutAction; the result reported then comes from B0.
                val billingResult4 = billingClient.B0()
                billingClient.h.log(s2_2.L(25, 3, billingResult4))
                handleImpresion.onAcknowledged(billingResult4)
            }
        }
    }

    /**
     * Each map entry's Int count is recorded as dropped for its String key under one fixed reason;
     * any other value or key type throws a cast exception.
     */
    override fun execute(): Any? {
        val uploader = first as BaseTrackFormat
        val counts = second as Map<*, *>
        for (entry in counts.entries) {
            val count = (entry.value as Int).toLong()
            val reason = DroppedEvent.Reason.INVALID_PAYLOD
            val key = entry.key as String
            uploader.metricsStore.recordDropped(count, reason, key)
        }
        return null
    }

    override fun invoke(p1: Any?) {
        val c = kind
        val t = first
        val s = second

        // Kind 2 forwards track changes, 3 key removal, 4 release and 5 media load data. Any other
        // kind reports session acquired and then session started, in that order, to the same
        // listener.
        when (c) {
            2 -> {
                val state = t as StateHolder
                val selections = s as TableRow
                (p1 as PlayerEvents.Listener).onTracksChanged(state.trackGroups, selections)
            }
            3 -> (p1 as LogSession).onKeysRemoved()
            4 -> (p1 as PlaybackAnalyticsListener).onReleased()
            5 -> {
                val eventTime = t as PlaybackAnalyticsListener.EventTime
                val payload = s as PinPayload
                (p1 as PlaybackAnalyticsListener).onMediaLoadData(eventTime, payload)
            }
            else -> {
                val eventTime = t as PlaybackAnalyticsListener.EventTime
                val listener = p1 as PlaybackAnalyticsListener
                listener.onSessionAcquired(eventTime)
                listener.onSessionStarted()
            }
        }
    }
}
