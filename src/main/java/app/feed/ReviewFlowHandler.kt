package app.feed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import app.clients.ServiceClients
import app.events.ListenerGroup
import app.logging.SimpleLogger
import app.metrics.DroppedEvent
import app.metrics.DroppedEvent.Reason.CACHE_FULL
import app.metrics.DroppedEvent.Reason.INVALID_PAYLOD
import app.metrics.DroppedEvent.Reason.MAX_RETRIES_REACHED
import app.metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD
import app.metrics.DroppedEvent.Reason.PAYLOAD_TOO_BIG
import app.metrics.DroppedEvent.Reason.REASON_UNKNOWN
import app.metrics.DroppedEvent.Reason.SERVER_ERROR
import app.metrics.EventBatch
import app.metrics.MetricsSnapshot
import app.metrics.StorageMetrics
import app.metrics.StorageUsage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import java.util.Collections
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.wrapClassName

/**
 * The three fields change type per interface method: store, map and builder for apply, or manager,
 * activity and fragment for onComplete.
 */
class ReviewFlowHandler(
    val owner: Any,
    val activity: Any,
    val fragment: Any
) : EventStore.Function<Cursor, Any?>, ListenerGroup.ValueConsumer<ServiceClients>, OnCompleteListener<nh.a_2> {

    /**
     * Cursor columns: 0 is the partition key, 1 the drop-reason code, 2 the event count. Rows with
     * the same key are collected into one list.
     */
    override fun apply(o: Cursor): Any? {
        val eventStore = owner as EventStore
        val eventsByPartition = activity as MutableMap<String, MutableList<DroppedEvent>>
        val builder = fragment as MetricsSnapshot.Builder

        val dropEventsCursor = o
        while (dropEventsCursor.moveToNext()) {
            val partitionKey = dropEventsCursor.getString(0)
            val reasonCode = dropEventsCursor.getInt(1)
            val droppedReason = when (reasonCode) {
                REASON_UNKNOWN.number -> REASON_UNKNOWN
                MESSAGE_TOO_OLD.number -> MESSAGE_TOO_OLD
                CACHE_FULL.number -> CACHE_FULL
                PAYLOAD_TOO_BIG.number -> PAYLOAD_TOO_BIG
                MAX_RETRIES_REACHED.number -> MAX_RETRIES_REACHED
                INVALID_PAYLOD.number -> INVALID_PAYLOD
                SERVER_ERROR.number -> SERVER_ERROR
                else -> REASON_UNKNOWN.also {
                    SimpleLogger.log(
                        reasonCode,
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                    )
                }
            }
            val eventCount = dropEventsCursor.getLong(2)
            if (!eventsByPartition.containsKey(partitionKey)) {
                eventsByPartition[partitionKey] = ArrayList()
            }
            val partitionKeyArray = eventsByPartition[partitionKey]!!
            partitionKeyArray.add(
                DroppedEvent(
                    eventCount,
                    droppedReason
                )
            )
        }

        // One EventBatch per partition key, exposed as a read-only view of its list.
        for (partitionKey in eventsByPartition.entries) {
            builder.eventBatches.add(
                EventBatch(
                    partitionKey.key,
                    Collections.unmodifiableList(partitionKey.value)
                )
            )
        }

        // The clock is read once, before the transaction, and the time window is built from it.
        val clock = eventStore.clock.getTime()
        val database = eventStore.getDatabase()
        // Success is marked only when the read returns normally; finally always ends the
        // transaction, so a throw rolls it back.
        database.beginTransaction()
        val timestamp = try {
            EventStore.withCursor(
                database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", emptyArray()),
                TimeWindowReader(clock)
            ).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }

        builder.timeWindow = timestamp
        // Bytes used = page_count × page_size, for example 100 pages × 4096 = 409600.
        val storageSize = eventStore.getDatabase()
            .compileStatement("PRAGMA page_count")
            .simpleQueryForLong() *
            eventStore.getDatabase()
                .compileStatement("PRAGMA page_size")
                .simpleQueryForLong()
        // The limit comes from EventStoreConfig.DEFAULT.
        builder.storage = StorageMetrics(StorageUsage(storageSize, EventStoreConfig.DEFAULT.maxStorageBytes))
        builder.namespace = eventStore.namespaceProvider.get()
        return MetricsSnapshot(
            builder.timeWindow,
            Collections.unmodifiableList(builder.eventBatches),
            builder.storage,
            builder.namespace
        )
    }

    override fun invoke(o: ServiceClients) {
        val clients = o
        // Listeners see start, update and end in that order.
        clients.notifyStart()
        clients.notifyUpdate()
        clients.notifyEnd()
    }

    override fun onComplete(task: Task<nh.a_2>) {
        val manager = owner as nh.b_2
        val mainActivity: Activity = activity as MainActivity
        val feedFragment = fragment as FeedFragment
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val managerImpl = manager as nh.f_2
            // Launches the in-app review dialog unless the review info says there is nothing to show
            val reviewFlow: Task<Void> = if (reviewInfo.b()) {
                // An already-completed task, so the same completion listener still runs.
                Tasks.forResult(null)
            } else {
                val intent = Intent(mainActivity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra("window_flags", mainActivity.window.decorView.windowSystemUiVisibility)
                val source = TaskCompletionSource<Void>()
                // The returned task completes only through source, which goes to the result
                // receiver.
                intent.putExtra("result_receiver", nh.e_2(managerImpl.b, source))
                mainActivity.startActivity(intent)
                source.task
            }
            // Both branches attach the same adapter, which only logs on completion.
            reviewFlow.addOnCompleteListener(ReviewCallbackAdapter(feedFragment))
        } else {
            // On failure no review dialog is shown; the exception is only logged.
            val logger = wrapClassName(feedFragment)
            logger.error.log("Request a ReviewInfo exception ${task.exception}")
        }
    }
}
