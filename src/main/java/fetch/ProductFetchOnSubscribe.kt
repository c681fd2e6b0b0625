/*
 * Wraps the store's product lookup as a Completable. The product's type comes from ProductSku, the
 * details query runs as an inner Single, and an empty answer fails with NoSuchElementException
 * carrying the id.
 */
package fetch

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single

/**
 * Completes once the store knows the product; an unknown product or a store error fails.
 */
class ProductFetchOnSubscribe(private val manager: BillingPurchaseManager, private val productSku: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // An id that ProductSku does not know is queried as a subscription.
        val type = ProductSku.fromId(productSku)?.skuType() ?: BillingClient.SkuType.SUBS
        // tryOnError drops an error that a disposed downstream can no longer take, rather than
        // sending it to RxJava's global handler.
        Single.create<MutableList<SkuDetails>> { manager.querySkuDetails(type, listOf(productSku), it) }.subscribe(
            { details -> if (details.isEmpty()) emitter.tryOnError(NoSuchElementException(productSku)) else emitter.onComplete() },
            { error -> emitter.tryOnError(error) })
    }
}
