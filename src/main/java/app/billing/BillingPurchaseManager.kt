package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.ui.platform.s2_2
import com.ajansnaber.goztepe.R
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import se.velrivik.pitch.api.SendPurchaseWorker
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import se.velrivik.pitch.model.entities.response.zaltalio.GiftTransactionDetails
import app.db2.PurchaseRepository
import w5.b0_2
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
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BillingPurchaseManager constructor(private val context: Context, private val api: PitchApi, private val repository: PurchaseRepository) : p7.e_2, BillingService {

    /**
     * Volatile so a client set or cleared on one thread is seen by getPurchaseHistory and
     * launchBillingFlow running on others.
     */
    @Volatile
    private var billingClient: com.android.billingclient.api.a_2? = null
    private var pendingCallback: rx.b_2? = null
    private var giftCallback: rx.e_2<GiftPurchaseConfirmation>? = null

    private val purchases: rx.a_2<List<PaymentDetails>> = rx.a_2.G(emptyList())
    private val giftPurchases: rx.a_2<List<PaymentDetails>> = rx.a_2.G(emptyList())
    private val subscriptionPurchases: rx.a_2<List<PaymentDetails>> = rx.a_2.G(emptyList())
    private val loadingState: rx.a_2<Boolean> = rx.a_2.G(false)
    private val disposables: ew.b_2 = ew.b_2()
    private val purchaseUpdates: ow.g_2<List<PaymentDetails>>
    private val pendingRequests: rx.a_2<ConfirmPurchaseRequest> = rx.a_2()
    private val subscriptions: ow.g_2<List<PaymentDetails>>

    init {
        giftPurchases.l()
        purchaseUpdates = purchases.l()
        subscriptions = subscriptionPurchases.l()
        loadingState.l()
    }

    /**
     * After connecting, the gift, subscription and purchase lists are loaded in that order.
     */
    override fun getPurchaseHistory(): bw.b_2 {
        // Already connected: nothing to load
        return if (billingClient?.w0() == true)
            kw.f_2.a
        else
            kw.d_2(ConnectOnSubscribe(this))
                    .f(observeGiftPurchases())
                    .f(observeSubscriptionPurchases())
                    .f(observeSubscriptionUpdates())
                    .k(qx.a_2.c)
    }

    override fun getProductDetails(): kw.n_2 {
        // Pairs the SKU query with the owned-purchases query. ProductsZipper combines both
        // results.
        val zipped = bw.u.q(pw.b_2(SkuQueryOnSubscribe(this, 3)),
                pw.b_2(PurchasesQueryOnSubscribe(this)),
                ProductsZipper())
        return pw.l_2(zipped, ProductsCompletableAdapter(0, ProductsCompletableMapper(this)))
                .k(qx.a_2.c)
    }

    override fun startPurchase(productSku: String): pw.b_2<*> {
        return pw.b_2(PurchaseOnSubscribe(5, productSku, this))
    }

    override fun fetchProductInfo(productSku: String): kw.n_2 {
        return kw.d_2(ProductFetchOnSubscribe(this, productSku)).k(qx.a_2.c)
    }

    /**
     * The pending callback is finished and subscriptions are disposed before the client is
     * released. With billingClient null, launchBillingFlow returns null until a new connection
     * sets it.
     */
    override fun disconnect() {
        pendingCallback?.a()
        pendingCallback = null
        disposables.d()
        billingClient?.v0()
        billingClient = null
        loadingState.d(false)
    }

    override fun getPurchaseObserver(): rx.a_2<ConfirmPurchaseRequest> {
        return pendingRequests
    }

    override fun buyGift(activity: androidx.fragment.app.t_2, zaltaLio: PaymentDetails): rx.e_2<GiftPurchaseConfirmation> {
        val subject = rx.e_2<GiftPurchaseConfirmation>()
        val skuDetails = zaltaLio.billingInfo as? SkuDetails
        val result = skuDetails?.let { sd -> launchBillingFlow(activity, sd) }
        // A failed or skipped launch is reported as an error only when the SKU is neither
        // GIFT_MONTH nor GIFT_YEAR. For those two SKUs the subject is returned without an error.
        if (!(result != null && result.a == 0) &&
                !listOf(BillingService.ProductSku.GIFT_MONTH, BillingService.ProductSku.GIFT_YEAR).contains(zaltaLio.appSku))
            subject.onError(ErrorMapper.fromResult(context, result))
        // The subject is stored even after an error, so later purchase updates and consumePurchase
        // results reach this caller.
        giftCallback = subject
        return subject
    }

    /**
     * Purchase-update callback. The gift, subscription and purchase lists are reloaded first, so
     * they are refreshed whatever the result code.
     */
    override fun g(billingResult: com.android.billingclient.api.c_2, purchases: MutableList<Purchase>?) {
        observeGiftPurchases().let { purchases -> kw.l_2(purchases).i() }
        observeSubscriptionPurchases().let { purchases -> kw.l_2(purchases).i() }
        observeSubscriptionUpdates().let { purchases -> kw.l_2(purchases).i() }
        val responseCode = billingResult.a
        val error = if (responseCode == 0) null else ErrorMapper.fromResult(context, billingResult)
        if (error != null) {
            pendingCallback?.onError(error)
            // On code 7 the owned-item flow handles the error, and giftCallback is not notified.
            if (billingResult.a == 7)
                pw.l_2(pw.b_2(BillingCallbacks(this, 4)),
                        OwnedItemCompletableAdapter(0, OwnedItemCompletableMapper(this, error)))
                        .i()
            else
                giftCallback?.onError(error)
        } else if (purchases != null && purchases.isNotEmpty()) {
            // Only the first purchase and its first product are handled. Any others in the list
            // are ignored here.
            val purchase = purchases.first()
            val productSku = BillingService.ProductSku.fromId(purchase.products[0])
            if (productSku == BillingService.ProductSku.GIFT_MONTH || productSku == BillingService.ProductSku.GIFT_YEAR)
                // Gift SKUs are confirmed through consumePurchase, which reports to giftCallback
                // instead of saving a local record.
                consumePurchase(purchase)
            else if (BillingService.ProductSku.MICROPAYMENTS_LIST.contains(productSku)) {
                // Micropayments are saved and published to getPurchaseObserver subscribers. No
                // server confirmation is started here.
                val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
                a0.g_2.k(disposables,
                        repository.savePurchase(confirmRequest)
                                .k(qx.a_2.c)
                                .i()
                )
                pendingRequests.d(confirmRequest)
            } else {
                // The request is saved before confirmation and deleted only as the last step of
                // the chain. If the confirmation or the user refresh fails, the saved record stays
                // for SendPurchaseWorker to send later.
                val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
                a0.g_2.k(disposables,
                        repository.savePurchase(confirmRequest)
                                .k(qx.a_2.c)
                                .i()
                )
                disposables.b(px.a_2.d(api.confirmPurchase(confirmRequest)
                        .f(kw.d_2(ConfirmationOnSubscribe(8, purchase, this)))
                        .f(CurrentUser.refresh()
                        )
                        .f(repository.deletePurchase(confirmRequest).k(qx.a_2.c)),
                        PurchaseErrorHandler(this),
                        PurchaseCompleteHandler(this)
                ))
                // Schedules SendPurchaseWorker with a connected-network constraint
                val workManager = b0_2.e(context)
                // This set is never filled, so the triggers are always empty on every SDK level.
                val contentUriTriggers = LinkedHashSet<Nothing>()
                val triggers = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
                val constraints = v5.c_2(v5.p_2.CONNECTED, false, false, false, false, -1L, -1L, triggers)
                val requestBuilder = v5.t_2.a_2(SendPurchaseWorker::class.java, 15L, TimeUnit.MINUTES)
                        .d(constraints) as v5.t_2.a_2
                // The worker's class name is used both as the tag and as the unique work name
                // below.
                requestBuilder.d.add(SendPurchaseWorker::class.java.name)
                val workRequest = requestBuilder.a() as v5.t_2
                // Work is keyed by the worker class name, so every purchase enqueues against the
                // same name.
                workManager.c(SendPurchaseWorker::class.java.name, v5.e_2.KEEP, workRequest)
            }
        }
    }

    override fun getSubscriptions(): ow.g_2<List<PaymentDetails>> {
        return subscriptions
    }

    override fun confirmGiftPurchase(activity: androidx.fragment.app.t_2, paymentDetails: PaymentDetails): rx.b_2 {
        // Only one confirmation callback is outstanding at a time. The previous one is finished
        // before it is replaced.
        pendingCallback?.a()
        val callback = rx.b_2()
        val skuDetails = paymentDetails.billingInfo as? SkuDetails
        val result = skuDetails?.let { sd -> launchBillingFlow(activity, sd) }
        // A null result (billingInfo not a SkuDetails, or no client) maps to code 0 with the
        // generic billing message.
        if (!(result != null && result.a == 0))
            callback.onError(ErrorMapper.fromResult(context, result))
        pendingCallback = callback
        return callback
    }

    override fun getGiftPurchases(): ow.g_2<List<PaymentDetails>> {
        return purchaseUpdates
    }

    override fun getPurchaseState(): pw.t_2<*> {
        return bw.u.q(pw.b_2(SkuQueryOnSubscribe(this, 3)),
                pw.b_2(PurchasesQueryOnSubscribe(this)),
                PurchaseStateZipper())
                .n(qx.a_2.c)
    }

    /**
     * Confirms a gift purchase with the server. The first transaction is paired with the purchase
     * token, and an empty response is reported as an error.
     */
    fun consumePurchase(purchase: Purchase) {
        val confirmRequest = ConfirmPurchaseRequest(context.packageName, purchase.products[0], purchase.purchaseToken)
        val disposable = px.a_2.e(api.confirmGiftPurchase(confirmRequest).n(qx.a_2.c),
                { error: Throwable ->
                    giftCallback?.onError(error)
                },
                { giftPurchase: List<GiftTransactionDetails> ->
                    if (giftPurchase.isEmpty()) {
                        giftCallback?.onError(IllegalArgumentException("Response is empty"))
                    } else {
                        giftCallback?.b(GiftPurchaseConfirmation(giftPurchase.first(), confirmRequest.token))
                    }
                }
        )
        // Registered with disposables so disconnect stops a confirmation still in flight.
        a0.g_2.k(disposables, disposable)
    }

    // Builds the flow parameters for a single SKU and starts the purchase screen
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): com.android.billingclient.api.c_2? {
        val list = ArrayList<SkuDetails?>()
        list.add(skuDetails)
        val hasDetails = !list.isEmpty()
        if (!hasDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (list.contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        if (list.size > 1) {
            val first = list[0]!!
            val type = first.type
            for (i in 0 until list.size) {
                val other = list[i]!!
                if (type != "play_pass_subs" && other.type != "play_pass_subs" && type != other.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = first.b.optString("packageName")
            for (i in 0 until list.size) {
                val other = list[i]!!
                if (type != "play_pass_subs" && other.type != "play_pass_subs"
                        && packageName != other.b.optString("packageName")) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val params = com.android.billingclient.api.b_2()
        // True whenever the SKU JSON carries a packageName. This makes hasExtraParams true below,
        // so the launch then requires client.m.
        params.a = hasDetails && !list[0]!!.b.optString("packageName").isEmpty()
        params.b = null
        params.c = null
        val hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldSku && hasExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        val updateParams = com.android.billingclient.api.b_2.b_3()
        updateParams.a = null
        updateParams.c = 0
        updateParams.d = 0
        updateParams.b = null
        params.d = updateParams
        params.f = ArrayList(list)
        params.g = false
        params.e = com.google.android.gms.internal.play_billing.b_2.f
        // Returns null when there is no client. Callers treat null as a failed launch.
        val client = billingClient ?: return null
        // Every early exit below logs the result, passes it to A0 and returns it without opening
        // any purchase screen. Callers succeed only on code 0.
        if (!client.w0()) {
            val result = com.android.billingclient.api.e_2.l
            client.h.d(s2_2.L(2, 2, result))
            client.A0(result)
            return result
        }
        val skuList = ArrayList<SkuDetails>()
        skuList.addAll(params.f)
        val productParams = params.e
        val skuIterator = skuList.iterator()
        val firstSku: SkuDetails? = if (skuIterator.hasNext()) skuIterator.next() else null
        val productIterator = productParams.iterator()
        val firstProduct = (if (productIterator.hasNext()) productIterator.next() else null) as com.android.billingclient.api.b_2.a_2?
        if (firstSku == null) {
            throw NullPointerException()
        }
        val productId = firstSku.b.optString("productId")
        val skuType = firstSku.type
        // A "subs" SKU fails here when client.k is false, before any bundle is built.
        if (skuType == "subs" && !client.k) {
            zzb.e("BillingClient", "Current client doesn't support subscriptions.")
            val result = com.android.billingclient.api.e_2.n
            client.h.d(s2_2.L(9, 2, result))
            client.A0(result)
            return result
        }
        val update = params.d
        val hasExtraParams = !(params.b == null && params.c == null && update.b == null && update.c == 0 && update.d == 0
                && !params.a && !params.g)
        if (hasExtraParams && !client.m) {
            zzb.e("BillingClient", "Current client doesn't support extra params for buy intent.")
            val result = com.android.billingclient.api.e_2.h
            client.h.d(s2_2.L(18, 2, result))
            client.A0(result)
            return result
        } else if (skuList.size > 1 && !client.r) {
            zzb.e("BillingClient", "Current client doesn't support multi-item purchases.")
            val result = com.android.billingclient.api.e_2.o
            client.h.d(s2_2.L(19, 2, result))
            client.A0(result)
            return result
        } else if (!productParams.isEmpty() && !client.s) {
            zzb.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val result = com.android.billingclient.api.e_2.q
            client.h.d(s2_2.L(20, 2, result))
            client.A0(result)
            return result
        }
        val supportsExtraParams = client.m
        val handler = client.e
        val future: Future<*>
        if (supportsExtraParams) {
            val pendingPurchasesEnabled = client.n
            val alternativeBillingEnabled = client.u
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", client.d)
            val subscriptionUpdate = params.d
            // If both values are set, d wins over c. Both are 0 here, so "prorationMode" is left
            // out.
            if (subscriptionUpdate.d != 0) {
                bundle.putInt("prorationMode", subscriptionUpdate.d)
            } else if (subscriptionUpdate.c != 0) {
                bundle.putInt("prorationMode", subscriptionUpdate.c)
            }
            if (!TextUtils.isEmpty(params.b)) {
                bundle.putString("accountId", params.b)
            }
            if (!TextUtils.isEmpty(params.c)) {
                bundle.putString("obfuscatedProfileId", params.c)
            }
            if (params.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
            }
            if (!TextUtils.isEmpty(params.d.a)) {
                bundle.putString("oldSkuPurchaseToken", params.d.a)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(params.d.b)) {
                bundle.putString("originalExternalTransactionId", params.d.b)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }
            if (!skuList.isEmpty()) {
                val detailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val docIds = ArrayList<String>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                var hasDocId = false
                for (sku in skuList) {
                    // Details tokens are added only when non-empty, so this list can be shorter
                    // than skuList.
                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                        detailsTokens.add(sku.b.optString("skuDetailsToken"))
                    }
                    val json = sku.b
                    var offerIdToken = json.optString("offerIdToken")
                    if (offerIdToken.isEmpty()) {
                        // The camel-case key is tried first, and the underscore spelling is the
                        // fallback.
                        offerIdToken = json.optString("offer_id_token")
                    }
                    val offerId = json.optString("offer_id")
                    val offerType = json.optInt("offer_type")
                    val docId = json.optString("serializedDocid")
                    // The offer lists get one entry per SKU, including empty ones, so their
                    // indexes line up with skuList. Each list is put into the bundle only if at
                    // least one entry is non-empty.
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType or (offerType != 0)
                    hasDocId = hasDocId or !TextUtils.isEmpty(docId)
                    docIds.add(docId)
                }
                if (!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds)
                }
                if (skuList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuList.size - 1)
                    for (i in 1 until skuList.size) {
                        additionalSkus.add(skuList[i].b.optString("productId"))
                        additionalSkuTypes.add(skuList[i].type)
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val additionalSkus = ArrayList<String>(productParams.size - 1)
                val additionalSkuTypes = ArrayList<String>(productParams.size - 1)
                val detailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val docIds = ArrayList<String>()
                if (productParams.size > 0) {
                    throw NullPointerException()
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                }
                if (!docIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            // A bundle with offer ID tokens needs client.p. Without it the launch fails with code
            // 21 logged.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.p) {
                val result = com.android.billingclient.api.e_2.p
                client.h.d(s2_2.L(21, 2, result))
                client.A0(result)
                return result
            }
            val hasPackageName: Boolean
            if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstSku.b.optString("packageName"))
                hasPackageName = true
            } else {
                if (firstProduct != null) {
                    throw NullPointerException()
                }
                hasPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            // A PROXY_PACKAGE extra on the launching activity is forwarded together with its
            // version. If the package cannot be found, "package not found" is sent instead of
            // failing.
            val activityIntent = activity.intent
            if (activityIntent == null) {
                zzb.e("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString("proxyPackageVersion",
                            client.g.packageManager.getPackageInfo(proxyPackage, 0).versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // Checked from highest to lowest. For example, client.s false, client.q true and a
            // packageName present gives 15, even when client.n is also true.
            val apiVersion = if (client.s && !productParams.isEmpty()) 17
            else if (client.q && hasPackageName) 15
            else if (client.n) 9
            else 6
            // The 5000 ms here and the 5000 ms wait below bound the same request.
            future = client.D0(p7.u(client, apiVersion, productId, skuType, params, bundle), 5000L, null, handler)
        } else {
            future = client.D0(p7.v_2(client, productId, skuType), 5000L, null, handler)
        }
        try {
            // Blocks the calling thread for up to 5 seconds while waiting for the buy intent.
            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            val responseCode = zzb.a(response, "BillingClient")
            val debugMessage = zzb.c(response, "BillingClient")
            // A non-zero code from the response bundle is returned with its debug message, logged
            // under code 3.
            if (responseCode != 0) {
                zzb.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val result = com.android.billingclient.api.c_2()
                result.a = responseCode
                result.b = debugMessage
                client.h.d(s2_2.L(3, 2, result))
                client.A0(result)
                return result
            }
            // The PendingIntent is handed to ProxyBillingActivity. The outcome arrives later
            // through g, not through this return value.
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT", response.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (e: TimeoutException) {
            zzb.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = com.android.billingclient.api.e_2.m
            client.h.d(s2_2.L(4, 2, result))
            client.A0(result)
            return result
        } catch (e: CancellationException) {
            zzb.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = com.android.billingclient.api.e_2.m
            client.h.d(s2_2.L(4, 2, result))
            client.A0(result)
            return result
        } catch (e: Exception) {
            zzb.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val result = com.android.billingclient.api.e_2.l
            client.h.d(s2_2.L(5, 2, result))
            client.A0(result)
            return result
        }
        // Reached only after startActivity has been called.
        return com.android.billingclient.api.e_2.k
    }

    private fun observeSubscriptionUpdates(): kw.j_2<*> {
        return kw.j_2(pw.i_2(pw.p_2(pw.b_2(PurchasesOnSubscribe(this, 6)),
                PurchasesMapAdapter(0, PurchasesMapper)),
                PurchasesUpdateAdapter(0, PurchasesUpdater(purchases))))
    }

    private fun observeGiftPurchases(): kw.j_2<*> {
        return kw.j_2(pw.i_2(pw.p_2(pw.b_2(GiftPurchasesOnSubscribe(this)),
                BillingCallbacks(GiftPurchasesMapper, 0)),
                GiftPurchasesUpdateAdapter(0, GiftPurchasesUpdater(giftPurchases))))
    }

    private fun observeSubscriptionPurchases(): kw.j_2<*> {
        return kw.j_2(pw.i_2(pw.p_2(pw.b_2(SubscriptionsOnSubscribe(this, 4)),
                SubscriptionPurchasesMapAdapter(0, SubscriptionPurchasesMapper)),
                SubscriptionPurchasesUpdateAdapter(0, SubscriptionPurchasesUpdater(subscriptionPurchases))))
    }

    inner class BillingSetupListener constructor(private val emitter: kw.d_2.a_2) : p7.b_2 {

        /**
         * Code 0 completes the connection. Any other code fails it with the mapped exception.
         */
        override fun a(billingResult: com.android.billingclient.api.c_2) {
            if (billingResult.a == 0)
                emitter.a()
            else {
                val pitchException = ErrorMapper.fromResult(context, billingResult)
                emitter.c(pitchException)
            }
        }

        /**
         * Clears the loading flag and fails the connection with the generic billing message and
         * code -1.
         */
        override fun b() {
            loadingState.d(false)
            val pitchException = ForzaException(context.getString(R.string.billing_error), -1)
            emitter.c(pitchException)
        }
    }

    companion object ErrorMapper {

        /**
         * Code 1 gets the cancelled message, and every other code gets the generic billing
         * message. A null result yields code 0, for example when no SkuDetails was available to
         * launch.
         */
        fun fromResult(context: Context, result: com.android.billingclient.api.c_2?): ForzaException {
            var responseCode: Int = if (result != null) result.a else 0
            if (responseCode == 1) responseCode = 1
            val errorMessage: String = if (responseCode == 1)
                context.getString(R.string.cancelled)
            else
                context.getString(R.string.billing_error)
            return ForzaException(errorMessage, responseCode)
        }
    }
}
