/*
 * Adapts one object to billing, crash-logging, player and mapping callbacks, with kind choosing
 * the branch in invoke() and apply(it). Each method casts target to the type it needs, so a wrong
 * pairing of kind and target throws ClassCastException. b(provider) registers a listener and then
 * moves the handlers that are already queued into the new breadcrumb source. apply(x) is a
 * piecewise power curve with offsets on both branches.
 */
package colorspace

import android.util.Log
import billing.BillingManager
import billing.PurchasesResponseHandler
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.team.Table
import billing.e0_2

@Suppress("UNCHECKED_CAST")
class CallbackAdapter2 constructor(
    val target: Any?,
    val kind: Int
) : TransferFunction, bk.a_2.a_3<Any?>, vn.n_2.a_2<Any?>, bw.x_2, fw.i_2<Any?, Any?> {

    override fun d(emitter: pw.b_2.a_2) {
        val manager = target as BillingManager
        // When billingClient is null, the "inapp" query is never started.
        manager.billingClient?.x0("inapp", PurchasesResponseHandler(emitter, manager))
    }

    /**
     * Registers a receiver with the connector taken from the provider. It warns and stops if
     * neither origin accepts the receiver. Otherwise it attaches the new breadcrumb source and
     * event logger to both the receiver and the proxy.
     */
    override fun b(provider: bk.b_2<Any?>) {
        val proxy = target as ej.a_2
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        val connector = provider.get() as oi.a_2
        val directLogger = gj.e_2(connector)
        val receiver = ej.b_2()
        // Prefer the "clx" origin and fall back to the legacy "crash" origin
        var handle: oi.b_2? = connector.d("clx", receiver)
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            handle = connector.d("crash", receiver)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            val breadcrumbSource = gj.d_2()
            val eventLogger = gj.c_2(directLogger, TimeUnit.MILLISECONDS)
            // Holding proxy's monitor makes copying proxy.c and swapping proxy.a and proxy.b a
            // single step for any code that also locks proxy.
            synchronized(proxy) {
                // Each handler already queued in proxy.c is added to the new source, so none of
                // them is lost by the switch.
                for (handler in proxy.c as ArrayList<hj.a_2>) {
                    breadcrumbSource.a(handler)
                }
                receiver.b = breadcrumbSource
                receiver.a = eventLogger
                proxy.b = breadcrumbSource
                proxy.a = eventLogger
            }
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    override fun invoke(it: Any?) {
        when (kind) {
            2 -> (it as com.kaltura.android.exoplayer2.x_2.c_2).U(com.kaltura.android.exoplayer2.k_2.h0(target as e0_2))
            else -> (it as com.kaltura.android.exoplayer2.x_2.c_2).i0(target as rn.n_2)
        }
    }

    override fun apply(it: Any?): Any? {
        return when (kind) {
            // For kinds 0 to 12, the function runs and its result is cast to the type expected for
            // that kind; a null result passes, but a result of another type throws.
            0, 1 -> (target as (Any?) -> Any?)(it) as List<*>?
            2 -> Setting.NotificationsEnabled.applyMapper(target as (Any?) -> Any?, it)
            3 -> (target as (Any?) -> Any?)(it) as Unit?
            4 -> (target as (Any?) -> Any?)(it) as DataResponse<*>?
            5, 7 -> (target as (Any?) -> Any?)(it) as bw.r_2<*>?
            6 -> (target as (Any?) -> Any?)(it) as bw.f_2?
            8 -> (target as (Any?) -> Any?)(it) as List<*>?
            9 -> (target as (Any?) -> Any?)(it) as bw.y_2<*>?
            10 -> (target as (Any?) -> Any?)(it) as Table?
            11, 12 -> (target as (Any?) -> Any?)(it) as Boolean?
            else -> {
                // Any error falls back to the original comment
                val comment = target as Comment
                // The cast only checks that the input is a Throwable; any other input throws
                // instead of returning the comment.
                it as Throwable
                comment
            }
        }
    }

    override fun apply(x: Double) = with(target as TransferParameters) {
        // Example: a=2, b=1, c=0, d=1, e=1, f=0.5, g=0.1 gives 4.5 for x=2 and 0.6 for x=0.5.
        if (x >= e) (b * x + c).pow(a) + f else g + d * x
    }
}
