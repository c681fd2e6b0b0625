package app.feed

import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.widget.PopupMenu
import app.billing.BillingPurchaseManager
import app.billing.EmitterCallback
import app.entries.EntryPool
import app.listeners.ListenerEvent
import app.pool.PoolEntry
import app.rx.single.PurchaseQueryCallback
import app.rx.source.DeferredSingle
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.kaltura.android.exoplayer2.x_2
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.wrapClassName

/**
 * Each override casts target to the type its own interface needs, so one instance serves only the
 * interface that matches the target it was built with; any other call throws ClassCastException.
 */
class ReviewCallbackAdapter(val target: Any) :
    PoolEntry.Owner,
    EventStore.Producer<Any?>,
    DeferredSingle.OnSubscribe,
    ListenerEvent<x_2.c_2>,
    r1_2.a_2,
    OnCompleteListener<Void> {

    override fun beginTransaction(): Any? {
        val database = target as SQLiteDatabase
        database.beginTransaction()
        // Starts the transaction only and always returns null; the caller must end it.
        return null
    }

    override fun register(e: PoolEntry) {
        val clientContext = target as EntryPool
        val entry = e as EntryPool.PooledEntry
        // The entry is reset before it goes back into available, so the next taker never sees the
        // previous user's state.
        entry.reset()
        clientContext.available.add(entry)
    }

    override fun queryProducts(callback: PurchaseQueryCallback) {
        val manager = target as BillingPurchaseManager
        val productIds = emptyList<String>()
        val builder = d_2.a_2()
        builder.a = "inapp"
        builder.b = ArrayList(productIds)
        val params = builder.a()
        // When billingClient is null nothing is sent and callback is never invoked.
        manager.billingClient?.y0(params, EmitterCallback(callback))
    }

    override fun invoke(o: x_2.c_2) {
        val items = target as List<Nothing>
        o.r(items)
    }

    override fun onComplete(task: Task<Void>) {
        val feedFragment = target as FeedFragment
        // Runs for success and failure alike; it only logs.
        wrapClassName(feedFragment).debug.log("Review addOnCompleteListener has finished")
    }
}
