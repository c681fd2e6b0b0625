/*
 * Adapts a single wrapped object to many callback interfaces: each override casts target to the
 * one type it needs and forwards the call, so an instance works only for callbacks that match what
 * it wraps, and any other call throws ClassCastException. The handlers share no state except
 * target. They insert IME content into a view, pass results to a lambda, start a billing client
 * connection, derive frame timing from a display, notify a player listener, log a failure, handle
 * menu clicks, send composer text, request a token from a nonce and count down a latch.
 */
package app.handlers

import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.s2_2
import app.billing.BillingServiceConnection
import app.billing.PurchasesReceiver
import app.compat.ContentCompat
import app.compat.ContentInfoCompat
import app.events.ListenerSet
import app.feed.FeedSyncSource
import app.integrity.NonceRequest
import app.logging.ExoLog
import app.nonce.NonceResult
import app.nonce.NonceSource
import app.observable.CreateObservable
import profile.ProfileEditViewModel
import app.purchases.ChangedPropertyCollector
import app.reactive.ReactiveEmitter
import app.video.VideoFrameReleaseHelper
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.intercom.composer.input.Input
import com.intercom.composer.input.text.SendTextCallback
import com.kaltura.android.exoplayer2.s
import com.kaltura.android.exoplayer2.x_2
import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager
import se.velrivik.pitch.ui.fragment.RemoteResourceFragment
import se.velrivik.pitch.utils.getServices
import java.util.concurrent.CountDownLatch

/** Forwards each callback it implements to the wrapped [target]. */
class ForwardingCallback(@JvmField val target: Any) :
    OnCommitContentListener,
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    FeedSyncSource.Callback,
    VideoFrameReleaseHelper.DisplayHelper.VideoFrameReleaseListener,
    ListenerSet.PlayerCallback,
    SendTextCallback,
    ReactiveEmitter,
    Toolbar.OnMenuItemClickListener,
    OnSuccessListener<Any?>,
    OnFailureListener {

    /**
     * Inserts content that an input method committed into the target view, and returns true only
     * when ContentCompat.performReceiveContent returns null.
     */
    override fun commitContent(inputContentInfo: InputContentInfoCompat, p1: Int, p2: Bundle?): Boolean {
        val inputContent = target as View
        var opts = p2
        if (Build.VERSION.SDK_INT >= 25) {
            // When bit 1 of the flags is set on API 25 or higher, permission is requested first,
            // and if that throws, the content is refused with false before anything is built.
            if ((p1 and 1) != 0) {
                try {
                    inputContentInfo.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val obj = inputContentInfo.impl.getInputContentInfo() as InputContentInfo
                // The caller's Bundle is copied rather than modified, so adding the
                // INPUT_CONTENT_INFO extra never changes the extras that were passed in; a null
                // bundle gets a fresh one.
                if (opts == null) {
                    opts = Bundle()
                } else {
                    opts = Bundle(opts)
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj)
            }
        }
        val impl = inputContentInfo.impl
        // The description and content URI form a one-item ClipData, while the link URI and extras
        // are carried on the builder.
        val clipData = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val intRef: Int
        // Both branches pass source value 2 and differ only in the builder: Api31Builder from API
        // 31 on, LegacyBuilder below that.
        if (Build.VERSION.SDK_INT >= 31) {
            intRef = 2
            val builder = ContentInfoCompat.Api31Builder(clipData, intRef)
            builder.setLinkUri(impl.getLinkUri())
            builder.setExtras(opts)
            return ContentCompat.performReceiveContent(inputContent, builder.build()) == null
        }
        intRef = 2
        val builder = ContentInfoCompat.LegacyBuilder(clipData, intRef)
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(opts)
        return ContentCompat.performReceiveContent(inputContent, builder.build()) == null
    }

    /**
     * Target must be a one-argument function, which receives the result unchanged.
     */
    override fun onResult(it: Any?) {
        val onResult = target as (Any?) -> Unit
        onResult(it)
    }

    /**
     * Forwards a success value the same way as onResult.
     */
    override fun onSuccess(p0: Any?) {
        val onResult = target as (Any?) -> Unit
        onResult(p0)
    }

    /**
     * Calls v0 on any existing client, then builds a new client from the collector's context and
     * the collector itself and starts setup, reporting every outcome through a
     * BillingSetupListener bound to emitter. A null context throws IllegalArgumentException.
     */
    override fun subscribe(emitter: CreateObservable.Emitter) {
        val billingClientStateListener = target as ChangedPropertyCollector
        billingClientStateListener.billingClient?.v0()
        val context = billingClientStateListener.context ?: throw IllegalArgumentException("Please provide a valid Context.")
        billingClientStateListener.billingClient = com.android.billingclient.api.a_2(context, billingClientStateListener)
        val billingClient = billingClientStateListener.billingClient
        if (billingClient != null) {
            val setupListener = ChangedPropertyCollector.BillingSetupListener(emitter, billingClientStateListener)
            // If w0 returns true, the listener gets e_2.k at once and no binding is attempted.
            if (billingClient.w0()) {
                zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                billingClient.h.logSuccess(s2_2.P(6))
                setupListener.onFinished(com.android.billingclient.api.e_2.k)
            } else {
                // i is the code logged when binding fails: 41 if no service resolves, 40 if the
                // first match is outside com.android.vending or has no class name, and 39 if
                // bindService returns false. It stays 1 only when serviceInfo is null.
                var i = 1
                // When c is 1 or 3, setup ends at once with e_2.d or e_2.l, logged with code 37 or
                // 38; any other value goes on to bind.
                if (billingClient.c == 1) {
                    zzb.e("BillingClient", "Client is already in the process of connecting to billing service.")
                    val billingResult = com.android.billingclient.api.e_2.d
                    billingClient.h.logFailure(s2_2.L(37, 6, billingResult))
                    setupListener.onFinished(billingResult)
                } else if (billingClient.c == 3) {
                    zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    val billingResult2 = com.android.billingclient.api.e_2.l
                    billingClient.h.logFailure(s2_2.L(38, 6, billingResult2))
                    setupListener.onFinished(billingResult2)
                } else {
                    // c is set to 1 before binding and reset to 0 at the end if binding does not
                    // succeed.
                    billingClient.c = 1

                    val billingBroadcastManager = billingClient.f
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                    val purchasesReceiver = billingBroadcastManager.receiver as PurchasesReceiver
                    val receiverContext = billingBroadcastManager.context as Context
                    // Registers the purchases receiver only once per manager.
                    if (!purchasesReceiver.isRegistered) {
                        val manager = purchasesReceiver.manager
                        // From API 33 on, registration goes through a_2.e with the context,
                        // receiver and filter; earlier releases call registerReceiver directly.
                        if (Build.VERSION.SDK_INT >= 33) {
                            com.facebook.stetho.inspector.elements.android.a_2.e(
                                receiverContext,
                                manager.receiver as PurchasesReceiver,
                                filter
                            )
                        } else {
                            receiverContext.registerReceiver(manager.receiver as PurchasesReceiver, filter)
                        }
                        purchasesReceiver.isRegistered = true
                    }
                    zzb.d("BillingClient", "Starting in-app billing setup.")
                    // The setup listener is handed to the BillingServiceConnection, so a
                    // successful bind returns below without calling the listener here.
                    billingClient.j = BillingServiceConnection(billingClient, setupListener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val packageManager = billingClient.g.packageManager
                    // Only the first resolved service is examined.
                    val arrayList = packageManager.queryIntentServices(intent, 0)
                    if (arrayList == null || arrayList.isEmpty()) {
                        i = 41
                    } else {
                        val obj = arrayList[0]
                        val serviceInfo = (obj as ResolveInfo).serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val className = serviceInfo.name
                            if ("com.android.vending" != packageName || className == null) {
                                zzb.e("BillingClient", "The device doesn't have valid Play Store.")
                                i = 40
                            } else {
                                val componentName = ComponentName(packageName, className)
                                intent.setComponent(componentName)
                                intent.putExtra("playBillingLibraryVersion", billingClient.d)
                                // A true result from bindService returns at once, leaving c at 1
                                // and the listener uncalled.
                                if (billingClient.g.bindService(
                                        intent,
                                        billingClient.j!!,
                                        Context.BIND_AUTO_CREATE
                                    )
                                ) {
                                    zzb.d("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                zzb.e("BillingClient", "Connection to Billing service is blocked.")
                                i = 39
                            }
                        }
                    }
                    // Every failed binding path ends here: c goes back to 0, the failure is logged
                    // with i, and the listener receives e_2.c.
                    billingClient.c = 0
                    zzb.d("BillingClient", "Billing service unavailable on device.")
                    val billingResult3 = com.android.billingclient.api.e_2.c
                    billingClient.h.logFailure(s2_2.L(i, 6, billingResult3))
                    setupListener.onFinished(billingResult3)
                }
            }
        }
    }

    /**
     * At 60 Hz, 1E09 / 60 gives 16666666 ns per refresh, and multiplying before dividing yields
     * 16666666 * 80 / 100 = 13333332 ns as the placeholder release deadline.
     */
    override fun updateRefreshRate(p0: Display?) {
        val videoFrameReleaseHelper = target as VideoFrameReleaseHelper
        if (p0 != null) {
            val refreshRate = p0.getRefreshRate()
            val nanos = (1E09 / refreshRate).toLong()
            videoFrameReleaseHelper.defaultVideoFrameRateEstimate = nanos
            videoFrameReleaseHelper.initialPlaceholderSurfaceReleaseDeadlineNs = nanos * 80L / 100L
        } else {
            ExoLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // A null display sets both fields to the same fixed value, so no estimate from an
            // earlier display remains.
            videoFrameReleaseHelper.defaultVideoFrameRateEstimate = -9223372036854775807L
            videoFrameReleaseHelper.initialPlaceholderSurfaceReleaseDeadlineNs = -9223372036854775807L
        }
    }

    /**
     * p0 is cast to x_2.c_2, and y0 is called on it with the target player.
     */
    override fun invoke(p0: Any?) {
        val exoPlayer = target as s
        val playerListener = p0 as x_2.c_2
        playerListener.y0(exoPlayer)
    }

    /**
     * Logs the exception's toString through the analytics service reached from the view model;
     * nothing else handles the failure.
     */
    override fun onFailure(p0: Exception) {
        val viewModel = target as ProfileEditViewModel
        getServices(viewModel).analytics.logError(p0.toString())
    }

    /**
     * The fragment's onOptionsItemSelected result becomes the handled flag.
     */
    override fun onMenuItemClick(p0: MenuItem): Boolean {
        val remoteResourceFragment = target as RemoteResourceFragment
        return remoteResourceFragment.onOptionsItemSelected(p0)
    }

    /**
     * Delegates to the static TextInputManager.b, passing the target manager, the input and the
     * text.
     */
    override fun textToBeSent(p0: Input, p1: CharSequence) {
        TextInputManager.b(target as TextInputManager, p0, p1)
    }

    /**
     * Turns a nonce result into a token request: a null nonce throws NullPointerException, and the
     * project number is converted with toLong for NonceRequest.
     */
    override fun then(p0: Any?): Task<Any?> {
        val fraudSdkRepositoryImpl = target as NonceSource
        val nonceSDK = p0 as NonceResult
        val j = fraudSdkRepositoryImpl.cloudProjectNumber.toLong()
        val sdkAuthTask = nonceSDK.nonce ?: throw NullPointerException("Null nonce")
        val sdk = fraudSdkRepositoryImpl.tokenProvider
        return sdk.requestToken(NonceRequest(sdkAuthTask, j)) as Task<Any?>
    }

    /**
     * Counts the latch down once per completed task without checking its outcome and returns null,
     * so a thread waiting on the latch can go on.
     */
    override fun then(task: Task<Any?>): Any? {
        val countDownLatch = target as CountDownLatch
        countDownLatch.countDown()
        return null
    }
}
