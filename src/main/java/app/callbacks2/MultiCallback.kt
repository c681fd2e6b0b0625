/*
 * Bundles four callbacks that cast target and arg to whatever their call site supplies. a reads a
 * Kava report response, stores a session id or raw body on the reporter's session and then posts a
 * Sent event. create sizes video formats against the viewport to mark which stay within a pixel
 * limit. subscribe queries product details for one in-app product, and invoke chooses one of three
 * DRM listener calls by kind.
 */
package app.callbacks2

import android.graphics.Point
import androidx.lifecycle.s0_2
import app.billing.BillingRepository
import app.callbacks1.EmitterCallback
import app.exo.ListenerQueue
import app.kanalytics.PlaybackAnalyticsListener
import app.kava.KavaReporter
import app.kevents.KavaEvent
import app.kevents.KavaPluginEvent
import app.kexo.ListenerChain
import app.netkit.RequestResponse
import app.rx.SingleSubscribeAction
import app.rxsingle.SingleFromEmitter
import app.trackgroups.FormatGroup
import app.trackselection.TrackChooser
import com.google.common.collect.r0_2
import com.google.common.collect.w_2
import com.google.gson.JsonSyntaxException
import com.google.gson.l_2
import com.kaltura.netkit.utils.c_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback for several call sites; [kind] picks the listener method called by [invoke].
 */
class MultiCallback(
    val kind: Int, val target: Any?, val arg: Any?
) : ListenerQueue.Event<Any>, ListenerChain.Event<Any>,
    TrackChooser.Candidate.Factory<TrackChooser.VideoCandidate>, c_2, SingleSubscribeAction {

    /**
     * The session id comes from the JSON field sid. A JSON syntax failure falls back to splitting
     * the body on ':'. A JSONException keeps the raw body on the session. Every path except the
     * null-response return ends by posting Sent.
     */
    override fun a(response: RequestResponse) {
        val reporter = target as KavaReporter
        val event = arg as KavaEvent
        val log = reporter.log
        try {
            l_2.b(response.response)
            if (response.response == null) {
                log.error("Kava event response is null")
                return
            }
            // optString with an empty default means a missing sid leaves the stored session id
            // unchanged.
            val sid = JSONObject(response.response).optString("sid", "")
            if (!sid.isNullOrEmpty()) {
                val session = reporter.session
                if (session != null) {
                    session.sessionId = sid
                }
            }
        } catch (e: JsonSyntaxException) {
            // a non-JSON response carries the session id after the colon
            val parts = response.response.split(":")
            // Only a body with exactly one colon is used, and the id is the text after it: "x:abc"
            // gives "abc".
            if (parts.size == 2) {
                val session = reporter.session
                if (session != null) {
                    session.sessionId = parts[1]
                }
            }
        } catch (e: JSONException) {
            if (response.response != null) {
                val session = reporter.session
                val body = response.response
                // The raw body is stored once: an existing rawResponse or an empty body leaves the
                // session unchanged.
                if (session != null && session.rawResponse == null && body.isNotEmpty()) {
                    session.rawResponse = body
                }
            }
        }
        // messageBus must be set by now; a null bus throws before Sent is posted.
        val messageBus = reporter.messageBus!!
        event.name
        messageBus.post(KavaPluginEvent.Sent())
    }

    /**
     * First finds the smallest pixel count among formats that nearly fill the viewport. It then
     * marks each format as within that limit or not.
     */
    override fun create(
        rendererIndex: Int,
        group: FormatGroup,
        support: IntArray
    ): r0_2<TrackChooser.VideoCandidate> {
        val settings = target as TrackChooser.Settings
        val mixedSupport = arg as IntArray
        val rendererSupport = mixedSupport[rendererIndex]
        val viewportWidth = settings.viewportWidth
        val viewportHeight = settings.viewportHeight
        // Int.MAX_VALUE means no limit. It stays so when either viewport side is unbounded or no
        // format qualifies.
        var maxVideoPixels = Int.MAX_VALUE
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            for (index in 0 until group.length) {
                val format = group.formats[index]
                val width = format.r
                // Formats with a width or height of zero or less take no part in finding the
                // limit.
                if (width > 0) {
                    val height = format.s
                    if (height > 0) {
                        val viewW: Int
                        val viewH: Int
                        // swap the viewport when the format and the viewport differ in orientation
                        if (settings.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            // For a 1920x1080 format and a 1080x1920 viewport, this gives viewW
                            // 1920 and viewH 1080.
                            viewH = viewportWidth
                            viewW = viewportHeight
                        } else {
                            viewW = viewportWidth
                            viewH = viewportHeight
                        }
                        // Cross products compare aspect ratios without division. scaledWidth >=
                        // scaledHeight holds when width/height >= viewW/viewH, and then the x side
                        // is pinned to viewW.
                        val scaledWidth = width * viewH
                        val scaledHeight = height * viewW
                        val point = if (scaledWidth >= scaledHeight) {
                            Point(viewW, s0_2.a(scaledHeight, width, -1, width))
                        } else {
                            Point(s0_2.a(scaledWidth, height, -1, height), viewH)
                        }
                        val pixels = format.r * height
                        // A format qualifies when both sides reach 98 percent of the fitted size,
                        // truncated; a fitted side of 1920 gives a threshold of 1881.
                        if (format.r >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < maxVideoPixels) {
                            maxVideoPixels = pixels
                        }
                    }
                }
            }
        }
        val builder = w_2.a_2<TrackChooser.VideoCandidate>()
        for (index in 0 until group.length) {
            val format = group.formats[index]
            val width = format.r
            // -1 marks an unknown dimension. Such a format gets pixelCount -1 and counts as within
            // the limit only when no limit was found.
            val pixelCount = if (width != -1 && format.s != -1) width * format.s else -1
            val withinLimit = maxVideoPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels
            // rendererSupport is the same mixed support value for every candidate of this
            // renderer.
            builder.c(TrackChooser.VideoCandidate(rendererIndex, group, index, settings, support[index], rendererSupport, withinLimit))
        }
        return builder.f()
    }

    /**
     * Builds params of type "inapp" for the single captured product id and hands the emitter to
     * EmitterCallback with 8. With a null billingClient, nothing is queried and the emitter is not
     * touched here.
     */
    override fun subscribe(emitter: SingleFromEmitter.Emitter) {
        val productId = target as String
        val repository = arg as BillingRepository
        val products = listOf(productId)
        val paramsBuilder = com.android.billingclient.api.d_2.a_2()
        paramsBuilder.a = "inapp"
        paramsBuilder.b = ArrayList(products)
        val params = paramsBuilder.a()
        val billingClient = repository.billingClient
        if (billingClient != null) {
            billingClient.y0(params, EmitterCallback(emitter, 8))
        }
    }

    override fun invoke(listener: Any) {
        // kind 0 goes to AnalyticsEventListener. 1 and every other value go to
        // PlaybackAnalyticsListener, with any kind other than 0 or 1 reporting keys removed.
        when (kind) {
            0 -> (listener as AnalyticsEventListener).onDrmKeysLoaded()
            1 -> (listener as PlaybackAnalyticsListener).onDrmKeysLoaded()
            else -> (listener as PlaybackAnalyticsListener).onDrmKeysRemoved()
        }
    }
}
