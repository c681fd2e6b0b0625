/*
 * Runs two separate jobs, chosen by which interface method is called, and casts its two
 * constructor values differently in each, so a wrong pairing throws ClassCastException. subscribe
 * consumes a purchase token through the manager's billing client and reports the result to a
 * BillingCallback. invoke passes the holder's eventTime and a database to the listener it is
 * given.
 */
package billing

import androidx.compose.ui.platform.s2_2
import app.billing.BillingPurchaseManager
import app.async.BillingCallback
import billingtasks.ConsumeCall
import billingtasks.ConsumeRequest
import billingtasks.ConsumeTimeout
import events.ListenerEvent
import reactive.Emitter2
import reactive.SocketEmitter
import app.db2.AppDatabase

class PurchaseTokenAcknowledger(
    val owner: Any,
    val purchaseToken: Any
) : Emitter2, ListenerEvent {

    override fun subscribe(emitter: SocketEmitter) {
        val manager = owner as BillingPurchaseManager
        val token = purchaseToken as String
        val client = manager.billingClient
        // A null client ends the call with no report to the emitter.
        if (client != null) {
            val params = ConsumeRequest()
            params.purchaseToken = token
            val callback = BillingCallback(3, emitter, manager)
            // When w0() is false, the consume is never started: the fixed result is logged, then
            // passed to the callback at once together with the token.
            if (!client.w0()) {
                val logger = client.h
                val result = com.android.billingclient.api.e_2.l
                logger.log(s2_2.L(2, 4, result))
                callback.onConsumeResponse(result, params.purchaseToken)
            } else if (client.D0(ConsumeCall(client, params, callback), 30000L, ConsumeTimeout(client, params, callback), client.z0()) == null) {
                // This branch runs only when D0 returns null. The callback then gets B0()'s result
                // immediately.
                val timeoutResult = client.B0()
                client.h.log(s2_2.L(25, 4, timeoutResult))
                callback.onConsumeResponse(timeoutResult, params.purchaseToken)
            }
        }
    }

    override operator fun invoke(o: Any) {
        val holder = owner as PlayerDatabaseHolder
        val database = purchaseToken as AppDatabase
        (o as com.kaltura.android.exoplayer2.x_2.c_2).V(holder.eventTime, database)
    }
}
