/*
 * Adapts billing purchase queries and player listener events to one class whose two untyped fields
 * are read differently for each use. For a purchase query, emitter is a ResultEmitter and owner is
 * the BillingPurchaseManager. For listener delivery, kind picks the event and the same fields
 * carry its payload.
 */
package app.pin

import app.async.ResultEmitter
import app.billing.BillingPurchaseManager
import app.listeners.ListenerDispatcher
import app.purchases.PurchaseQueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.kaltura.android.exoplayer2.PlaybackException
import java.util.ArrayList

class BillingResultCallback(val kind: Int, val emitter: Any, val owner: Any) : ListenerDispatcher.Event<Any>, PurchaseQueryCallback {
    override fun onPurchasesResult(result: BillingResult, purchases: ArrayList<*>?) {
        val resultEmitter = emitter as ResultEmitter
        val manager = owner as BillingPurchaseManager
        // Any response code other than OK is mapped to an error using the manager's context, and
        // the purchases are then ignored.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            resultEmitter.emitError(BillingPurchaseManager.ErrorMapper.toForzaException(manager.context, result))
        } else if (purchases != null) {
            resultEmitter.emitResult(purchases)
        }
    }

    override fun invoke(listener: Any) {
        // kind selects which listener event this instance delivers
        when (kind) {
            // kind 0 needs no payload, so emitter and owner are not read.
            0 -> (listener as PlaybackListener).onReady()
            else -> {
                // Any other kind reads emitter as the event info and owner as the player error.
                val eventInfo = emitter as PlaybackListener.EventInfo
                val error = owner as PlaybackException
                (listener as PlaybackListener).onPlayerError(eventInfo, error)
            }
        }
    }
}
