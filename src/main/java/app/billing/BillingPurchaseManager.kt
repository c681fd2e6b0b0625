/*
 * Wraps the Play Billing client in RxJava streams: it connects, loads owned gifts, subscriptions
 * and purchases into BehaviorSubjects, starts purchase flows and routes store results back to
 * callers. buySubscription and buyGift park a subject in pendingCallback or giftCallback. The
 * store later calls onPurchasesUpdated, which fails or resolves those subjects, stores the
 * purchase request in the repository and confirms it with the backend. billingClient is shared
 * across threads and cleared by disconnect; methods that need it return null or a mapped error
 * while it is absent. Store response codes become ForzaException through the companion
 * ErrorMapper.
 */
package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ajansnaber.goztepe.R
import androidx.fragment.app.FragmentActivity
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject
import se.velrivik.pitch.api.SendPurchaseWorker
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import se.velrivik.pitch.model.entities.response.zaltalio.GiftTransactionDetails
import app.db2.PurchaseRepository
import api.PitchApi
import callbacks.BillingCallbacks
import confirmation.ConfirmationOnSubscribe
import connection.ConnectOnSubscribe
import fetch.ProductFetchOnSubscribe
import gifts.GiftPurchasesOnSubscribe
import inventory.PurchasesQueryOnSubscribe
import plans.SubscriptionsOnSubscribe
import query.PurchaseOnSubscribe
import query.SkuQueryOnSubscribe
import sources.PurchasesOnSubscribe
import state.PurchaseStateZipper
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class BillingPurchaseManager constructor(val context: Context, val api: PitchApi, val repository: PurchaseRepository) : PurchasesUpdatedListener, BillingService {

    /**
     * Volatile because the client is read from store callbacks and io-scheduler threads while
     * disconnect can null it from another thread.
     */
    @Volatile
    var billingClient: BillingClient? = null
    /**
     * Completable handed to the caller of buySubscription; onPurchasesUpdated fails it on a store
     * error, and a new purchase or disconnect completes it.
     */
    var pendingCallback: CompletableSubject? = null
    /**
     * Single handed to the caller of buyGift; consumePurchase(Purchase) resolves it from the
     * backend reply, and onPurchasesUpdated fails it on most store errors.
     */
    var giftCallback: SingleSubject<GiftPurchaseConfirmation>? = null

    /**
     * All list subjects start with an empty list, so a new subscriber gets a value at once, before
     * any query has finished.
     */
    private val purchases: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())
    private val giftPurchases: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())
    private val subscriptionPurchases: BehaviorSubject<List<PaymentDetails>> = BehaviorSubject.createDefault(emptyList())
    private val loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val purchaseUpdates: Observable<List<PaymentDetails>>
    /**
     * Created without a default, so subscribers only see a request once a micropayment purchase
     * has been pushed, and then the most recent one is replayed to each new subscriber.
     */
    private val pendingRequests: BehaviorSubject<ConfirmPurchaseRequest> = BehaviorSubject.create()
    private val subscriptions: Observable<List<PaymentDetails>>

    init {
        giftPurchases.distinctUntilChanged()
        // Exposed streams drop a list equal to the previous one, so refreshing with unchanged data
        // does not re-notify observers.
        purchaseUpdates = purchases.distinctUntilChanged()
        subscriptions = subscriptionPurchases.distinctUntilChanged()
        loadingState.distinctUntilChanged()
    }

    override fun getPurchaseHistory(): Completable {
        // Already connected: nothing to load
        return if (billingClient?.isReady == true)
            Completable.complete()
        else
            Completable.create(ConnectOnSubscribe(this))
                    .andThen(observeGiftPurchases())
                    .andThen(observeSubscriptionPurchases())
                    .andThen(observeSubscriptionUpdates())
                    .subscribeOn(Schedulers.io())
    }

    override fun getProductDetails(): Completable {
        // Pairs the subscription query with the owned-purchases query. PurchaseCombiner joins both
        // lists, and every purchase in them is confirmed with the backend.
        val zipped = Single.zip(Single.create(SkuQueryOnSubscribe(this, 3)),
                Single.create(PurchasesQueryOnSubscribe(this)),
                PurchaseCombiner<List<Purchase>, List<Purchase>, List<Purchase>>())
        return zipped.flatMapCompletable { purchases -> ConsumePurchasesMapper(this).invoke(purchases as List<Purchase>) as CompletableSource }
                .subscribeOn(Schedulers.io())
    }

    override fun startPurchase(productSku: String): Single<*> {
        // Not moved to the io scheduler, so the work starts on whichever thread subscribes.
        return Single.create(PurchaseOnSubscribe(5, productSku, this))
    }

    override fun fetchProductInfo(productSku: String): Completable {
        return Completable.create(ProductFetchOnSubscribe(this, productSku)).subscribeOn(Schedulers.io())
    }

    override fun disconnect() {
        // Completes rather than fails the waiting purchase callback, so a caller sees normal
        // completion when billing is torn down mid-flow.
        pendingCallback?.onComplete()
        pendingCallback = null
        // A disposed CompositeDisposable immediately disposes anything added later, so the
        // repository and backend calls that onPurchasesUpdated and consumePurchase add after this
        // point are cancelled at once.
        disposables.dispose()
        billingClient?.endConnection()
        billingClient = null
        // Emitted after the client is dropped, so observers of the loading flag see false once no
        // connection remains.
        loadingState.onNext(false)
    }

    override fun getPurchaseObserver(): BehaviorSubject<ConfirmPurchaseRequest> {
        return pendingRequests
    }

    override fun buyGift(activity: FragmentActivity, zaltaLio: PaymentDetails): SingleSubject<GiftPurchaseConfirmation> {
        val subject = SingleSubject.create<GiftPurchaseConfirmation>()
        // A PaymentDetails whose billingInfo is not SkuDetails, or a missing client, leaves result
        // null, and ErrorMapper then yields code 0 with the generic billing message.
        val skuDetails = zaltaLio.billingInfo as? SkuDetails
        val result = skuDetails?.let { sd -> launchBillingFlow(activity, sd) }
        // A failed launch errors the subject only when appSku is neither GIFT_MONTH nor GIFT_YEAR;
        // for those two SKUs the subject stays pending and is stored as giftCallback.
        if (!(result != null && result.responseCode == 0) &&
                !listOf(BillingService.ProductSku.GIFT_MONTH, BillingService.ProductSku.GIFT_YEAR).contains(zaltaLio.appSku))
            subject.onError(ErrorMapper.fromResult(context, result))
        // Stored even after an error; SingleSubject keeps its terminal event, so the caller still
        // receives the error when it subscribes later.
        giftCallback = subject
        return subject
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Each store update reloads all three lists in the background; errors are dropped and
        // these subscriptions are not added to disposables.
        observeGiftPurchases().onErrorComplete().subscribe()
        observeSubscriptionPurchases().onErrorComplete().subscribe()
        observeSubscriptionUpdates().onErrorComplete().subscribe()
        val responseCode = billingResult.responseCode
        // Response code 0 is BillingClient's OK; any other code, including 1 for a user cancel,
        // becomes a ForzaException.
        val error = if (responseCode == 0) null else ErrorMapper.fromResult(context, billingResult)
        if (error != null) {
            pendingCallback?.onError(error)
            // Code 7 means the item is already owned: instead of failing the gift callback, the
            // owned purchases are fetched and handed to UnconsumedPurchasesFlow along with the
            // error.
            if (billingResult.responseCode == 7)
                Single.create(BillingCallbacks(this, 4))
                        .flatMapCompletable { owned -> UnconsumedPurchasesFlow(this, error).invoke(owned) as CompletableSource }
                        .subscribe()
            else
                giftCallback?.onError(error)
        } else if (purchases != null && purchases.isNotEmpty()) {
            // Only the first purchase in the update is handled, and only its first product id
            // decides the branch.
            val purchase = purchases.first()
            val productSku = BillingService.ProductSku.fromId(purchase.products[0])
            if (productSku == BillingService.ProductSku.GIFT_MONTH || productSku == BillingService.ProductSku.GIFT_YEAR)
                // Gift purchases are confirmed with the backend, and the reply resolves
                // giftCallback; nothing is written to the repository on this path.
                consumePurchase(purchase)
            else if (BillingService.ProductSku.MICROPAYMENTS_LIST.contains(productSku)) {
                val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
                // Saved locally before anything else, so the request survives if the app stops
                // before the confirmation finishes.
                disposables += repository.insert(confirmRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                // Micropayments are not confirmed here; whoever observes getPurchaseObserver
                // receives the request and handles it.
                pendingRequests.onNext(confirmRequest)
            } else {
                val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
                disposables += repository.insert(confirmRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                // Subscription path: the backend call, ConfirmationOnSubscribe, the user refresh
                // and the local confirmPurchase run strictly in order, and the first error skips
                // the rest and goes to ErrorForwarder.
                disposables.add(api.purchaseSubscription(confirmRequest)
                        .andThen(Completable.create(ConfirmationOnSubscribe(8, purchase, this)))
                        .andThen(CurrentUser.refresh()
                        )
                        .andThen(repository.confirmPurchase(confirmRequest).subscribeOn(Schedulers.io()))
                        .subscribeBy(onError = ErrorForwarder(this), onComplete = CompleteForwarder(this)))
                // Schedules SendPurchaseWorker with a connected-network constraint
                val workManager = WorkManager.getInstance(context)
                // Always empty, so no content-URI triggers are added on any API level; the only
                // active requirement is a connected network.
                val contentUriTriggers = LinkedHashSet<Nothing>()
                val triggers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) contentUriTriggers.toSet() else emptySet()
                val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers)
                // Fifteen minutes is the shortest period WorkManager allows for periodic work.
                val requestBuilder = PeriodicWorkRequest.Builder(SendPurchaseWorker::class.java, 15L, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                requestBuilder.addTag(SendPurchaseWorker::class.java.name)
                val workRequest = requestBuilder.build()
                // KEEP leaves an already scheduled worker with this unique name in place, so
                // repeated purchases do not stack duplicate periodic jobs.
                workManager.enqueueUniquePeriodicWork(SendPurchaseWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP, workRequest)
            }
        }
    }

    override fun getSubscriptions(): Observable<List<PaymentDetails>> {
        return subscriptions
    }

    override fun buySubscription(activity: FragmentActivity, paymentDetails: PaymentDetails): CompletableSubject {
        // Any earlier caller still waiting is completed first, so only the newest flow is tied to
        // onPurchasesUpdated.
        pendingCallback?.onComplete()
        val callback = CompletableSubject.create()
        val skuDetails = paymentDetails.billingInfo as? SkuDetails
        val result = skuDetails?.let { sd -> launchBillingFlow(activity, sd) }
        // The error is pushed before the subject is returned; CompletableSubject replays it to the
        // later subscriber.
        if (!(result != null && result.responseCode == 0))
            callback.onError(ErrorMapper.fromResult(context, result))
        pendingCallback = callback
        return callback
    }

    override fun getGiftPurchases(): Observable<List<PaymentDetails>> {
        // Returns the stream fed by observeSubscriptionUpdates; the giftPurchases subject filled
        // by observeGiftPurchases is not exposed here.
        return purchaseUpdates
    }

    override fun getPurchaseState(): Single<Boolean> {
        // Runs the same two queries as getProductDetails, but PurchaseStateZipper reduces them to
        // one Boolean, and no purchase is confirmed.
        return Single.zip(Single.create(SkuQueryOnSubscribe(this, 3)),
                Single.create(PurchasesQueryOnSubscribe(this)),
                PurchaseStateZipper())
                .subscribeOn(Schedulers.io())
    }

    fun consumePurchase(purchase: Purchase) {
        val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
        // The backend reply is a list, and only its first entry is paired with the purchase token;
        // an empty list is treated as an error.
        val disposable = api.confirmGiftPurchase(confirmRequest).subscribeOn(Schedulers.io()).subscribeBy(
                onError = { error: Throwable ->
                    giftCallback?.onError(error)
                },
                onSuccess = { giftPurchase: List<GiftTransactionDetails> ->
                    if (giftPurchase.isEmpty()) {
                        giftCallback?.onError(IllegalArgumentException("Response is empty"))
                    } else {
                        giftCallback?.onSuccess(GiftPurchaseConfirmation(giftPurchase.first(), purchase.purchaseToken))
                    }
                }
        )
        // Tracked so that disconnect cancels an unfinished backend call; after disconnect, the
        // call is cancelled as soon as it is added.
        disposables += disposable
    }

    // Builds the flow parameters for a single SKU and starts the purchase screen
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): BillingResult? {
        // Returns null rather than throwing when no client is connected; callers treat null like a
        // failed launch.
        val client = billingClient ?: return null
        return client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    /**
     * Asks the store for the details of the given products; the list, or the mapped error, ends the
     * emitter.
     */
    fun querySkuDetails(type: String, skus: List<String>, emitter: SingleEmitter<MutableList<SkuDetails>>) {
        // A missing client fails the query at once with the code-0 generic error, without
        // contacting the store.
        val client = billingClient ?: return emitter.onError(ErrorMapper.fromResult(context, null))
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        // A null detail list from the store with an OK code is delivered as an empty list;
        // tryOnError ignores errors arriving after the emitter is already disposed.
        client.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == 0) emitter.onSuccess(details.orEmpty().toMutableList())
            else emitter.tryOnError(ErrorMapper.fromResult(context, result))
        }
    }

    /** Consumes a bought gift by its purchase token; a missing client or a refused consume ends in the mapped error. */
    override fun consumePurchase(purchaseToken: String): Completable = Completable.create { emitter ->
        val client = billingClient ?: return@create emitter.onError(ErrorMapper.fromResult(context, null))
        // Consuming lets the same product be bought again; the token argument of the callback is
        // not used.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result, _ ->
            if (result.responseCode == 0) emitter.onComplete()
            else emitter.tryOnError(ErrorMapper.fromResult(context, result))
        }
    }

    private fun observeSubscriptionUpdates(): Completable {
        // Each observe method follows the same pattern: query the store, map the result to
        // PaymentDetails, push it to its subject and drop the value so callers can chain
        // Completables.
        return Single.create(PurchasesOnSubscribe(this, 6))
                .map { SkuDetailsMapper(it) }
                .doOnSuccess { purchases.onNext(it) }
                .ignoreElement()
    }

    private fun observeGiftPurchases(): Completable {
        return Single.create(GiftPurchasesOnSubscribe(this))
                .map { SkuDetailsListMapper(it) }
                .doOnSuccess { giftPurchases.onNext(it) }
                .ignoreElement()
    }

    private fun observeSubscriptionPurchases(): Completable {
        return Single.create(SubscriptionsOnSubscribe(this, 4))
                .map { SkuDetailsPaymentMapper(it) }
                .doOnSuccess { subscriptionPurchases.onNext(it) }
                .ignoreElement()
    }

    /**
     * Ties one setup attempt to one Completable emitter, so the connect step finishes when the
     * store reports the setup result.
     */
    inner class BillingSetupListener constructor(private val emitter: CompletableEmitter) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Only code 0 counts as connected; any other setup code fails the emitter with the
            // mapped error.
            if (billingResult.responseCode == 0)
                emitter.onComplete()
            else {
                val pitchException = ErrorMapper.fromResult(context, billingResult)
                // tryOnError leaves an already finished emitter alone instead of routing the error
                // to the global RxJava handler.
                emitter.tryOnError(pitchException)
            }
        }

        override fun onBillingServiceDisconnected() {
            // A dropped service connection clears the loading flag and fails the setup with code
            // -1 if setup had not finished yet; after a successful setup, the error is ignored.
            loadingState.onNext(false)
            val pitchException = ForzaException(context.getString(R.string.billing_error), -1)
            emitter.tryOnError(pitchException)
        }
    }

    companion object ErrorMapper {

        fun fromResult(context: Context, result: BillingResult?): ForzaException {
            // A null result maps to code 0, the same code as success, so callers cannot tell a
            // missing client from the code alone.
            var responseCode: Int = if (result != null) result.responseCode else 0
            if (responseCode == 1) responseCode = 1
            // Examples: code 1 gives the cancelled message with code 1; code 7 gives the generic
            // billing message with code 7; a null result gives the generic message with code 0.
            val errorMessage: String = if (responseCode == 1)
                context.getString(R.string.cancelled)
            else
                context.getString(R.string.billing_error)
            return ForzaException(errorMessage, responseCode)
        }
    }
}
