/*
 * Adapts one target object to many unrelated callback interfaces, so a single class can be
 * registered wherever any of those callbacks is expected. Each callback casts the stored target to
 * the one type it needs and forwards the call, so the target passed in must match the interface
 * the adapter is registered as; otherwise the cast throws when the callback fires. The kind number
 * is read only by invoke and onMenuItemClick, which use it to pick a branch; every other callback
 * ignores it.
 */
package colorspace

import android.util.Log
import android.view.Display
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r1_2
import app.async.StateEvents
import app.async.StateHolder
import app.async.TrackFormat
import app.callbacks2.LogSession
import billingflow.ResultListener
import callbacks.CallbackHub
import cast.CastContextLoader
import collections.CollectionUtils2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.c_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.kaltura.android.exoplayer2.x_2
import functional.Predicate
import numbers.clamp
import playback.PlaybackEvent
import player.ListenerList
import playerutil.Listeners
import reactive.ResultEmitter
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import tasks.ValueDispatchRunnableB
import token.TokenResult
import tokenmanager.DefaultTokenResult
import tokenmanager.TokenManager
import video.VideoFrameReleaseHelper

class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    DoubleMapper, ListenerList.ValueConsumer, MediaCodecUtil.e_2<c_2>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    SuccessContinuation<Any, Any>, Listeners.Event, CallbackHub.Callback, ResultListener,
    Toolbar.OnMenuItemClickListener, r1_2.b_2, Predicate, OnFailureListener {

    /**
     * The billing result is ignored; a null list emits nothing, and a non-null list is converted
     * and emitted once.
     */
    override fun onResult(billingResult: com.android.billingclient.api.c_2, list: ArrayList<*>?) {
        val emitter = target as ResultEmitter
        if (list != null) {
            emitter.emit(CollectionUtils2.toList(list))
        }
    }

    override fun onDisplayChanged(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // The refresh period in nanoseconds comes from the rate in Hz: at 60 Hz, 1e9 / 60
            // gives 16,666,666 ns, and the release offset is 80% of that, 13,333,332 ns.
            helper.refreshPeriodNs = (1E09 / display.refreshRate).toLong()
            helper.releaseOffsetNs = helper.refreshPeriodNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields get the same sentinel instead of a derived period.
            helper.refreshPeriodNs = -9223372036854775807L
            helper.releaseOffsetNs = -9223372036854775807L
        }
    }

    /**
     * The score is 1 when the codec accepts the format and 0 when it doesn't; it stays at -1 only
     * when the query throws.
     */
    override fun c(o: c_2): Int {
        val format = target as TrackFormat
        var score = -1
        try {
            score = if (o.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // A failed query keeps the score at -1
        }
        return score
    }

    /**
     * The curve is applied first and its output is clamped to the space's range, so a curve result
     * of 1.3 in a 0..1 range becomes 1.0.
     */
    override fun map(v: Double): Double {
        val space = target as RgbColorSpace
        val mapped = space.curve.map(v)
        return mapped.clamp(space.rangeMin, space.rangeMax)
    }

    /**
     * Kind 1 sends an update before the active flag, kind 2 needs no target, and any other kind
     * treats the target as a playback event.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> {
                val holder = target as StateHolder
                val receiver = o as StateEvents.StateReceiver
                receiver.onUpdate()
                receiver.onActiveChanged(holder.isActive)
            }
            2 -> {
                (o as LogSession).onSessionEvent()
            }
            else -> {
                val event = target as PlaybackEvent
                val listener = o as x_2.c_2
                listener.e0(event)
            }
        }
    }

    /**
     * Only the exception's cause is logged; when there is no cause, string concatenation writes
     * "null".
     */
    override fun onFailure(e: Exception) {
        val loader = target as CastContextLoader
        Log.e(loader.tag, "Failed to get shared instance of CastContext: " + e.cause)
    }

    /**
     * Kind 9 routes to the article fragment and any other kind to the topic fragment; the
     * fragment's return value says whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            9 -> {
                val fragment = target as ArticleDetailsFragment
                fragment.onOptionsItemSelected(item)
            }
            else -> {
                val fragment = target as TopicDetailsFragment
                fragment.onOptionsItemSelected(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any?): Boolean {
        // The target must be a one-argument function; its result is returned unchanged as the
        // predicate's answer.
        return (target as (Any?) -> Boolean)(o)
    }

    /**
     * The steps run in a fixed order: hand the result to the executor, cache it, compute the
     * refresh time, notify the public listeners, run the checks, notify the internal listeners,
     * and finally return the result as a task.
     */
    override fun then(o: Any?): Task<Any> {
        val manager = target as TokenManager
        val result = o as TokenResult

        manager.executor.execute(ValueDispatchRunnableB(2, manager, result))
        manager.cachedToken = result
        val refresher = manager.refresher
        val token: DefaultTokenResult = if (result is DefaultTokenResult) {
            result
        } else {
            // A result of another type is rebuilt from its value, so the timing fields below are
            // always available.
            DefaultTokenResult.from(result.value())
        }
        // Refresh halfway through the lifetime plus five minutes, but a minute before expiry at the latest
        refresher.refreshAtMillis = token.receivedAtMillis + (token.expiresInMillis.toDouble() * 0.5).toLong() + 300000L

        // For a one-hour token (3,600,000 ms), half is 1,800,000 plus 300,000, which gives
        // 2,100,000 and is kept. For 400,000 ms, 200,000 plus 300,000 gives 500,000, which passes
        // expiry, so the refresh time becomes received + 340,000.
        if (refresher.refreshAtMillis > token.receivedAtMillis + token.expiresInMillis) {
            refresher.refreshAtMillis = token.receivedAtMillis + token.expiresInMillis - 60000L
        }

        for (listener in manager.listeners) {
            listener.onTokenChanged()
        }

        Preconditions.k(result)
        Preconditions.g(result.value())

        for (listener in manager.internalListeners) {
            listener.onTokenChanged()
        }

        return Tasks.e<Any>(result)
    }
}
