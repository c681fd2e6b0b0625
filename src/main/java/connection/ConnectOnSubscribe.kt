package connection

import app.billing.BillingPurchaseManager
import com.android.billingclient.api.BillingClient
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Builds the store's billing client for the manager, which hears its purchase updates, and connects
 * it; the outcome of the connection ends the Completable.
 */
class ConnectOnSubscribe(private val manager: BillingPurchaseManager) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val client = BillingClient.newBuilder(manager.context).setListener(manager).enablePendingPurchases().build()
        manager.billingClient = client
        client.startConnection(manager.BillingSetupListener(emitter))
    }
}
