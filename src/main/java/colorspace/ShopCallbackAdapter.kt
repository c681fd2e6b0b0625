/*
 * Another adapter that exposes one target object through several callback interfaces, casting the
 * target to whatever each callback needs. The callbacks cover extractor creation, decoder scoring,
 * grouping database rows, reacting to a height change, mapping color values and testing a
 * predicate. The kind number is used only by invoke.
 */
package colorspace

import android.database.Cursor
import android.net.Uri
import app.async.StateEvents
import app.async.StateHolder
import app.callbacks2.LogSession
import com.kaltura.android.exoplayer2.mediacodec.MediaCodecUtil
import com.kaltura.android.exoplayer2.mediacodec.d_2
import com.kaltura.android.exoplayer2.n_2
import extractor.Extractor
import extractor.ExtractorFactory
import functional.Predicate
import layout.HeightChangeListener
import numbers.clamp
import persistence.SqlStore
import player.ListenerList
import playerutil.TimestampAdjuster
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment
import streaming.StreamSource
import tsextractor.PayloadReaderFactory
import tsextractor.TransportStreamExtractor
import java.util.HashSet

class ShopCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    DoubleMapper, SqlStore.CursorFunction, ListenerList.ValueConsumer, MediaCodecUtil.e_2<d_2>,
    ExtractorFactory, HeightChangeListener, Predicate {

    /**
     * The URI and headers are ignored, so every call yields the same kind of extractor array.
     */
    override fun createExtractors(uri: Uri?, headers: MutableMap<String, MutableList<String>>?): Array<out Extractor> {
        return buildExtractors()
    }

    /**
     * The score is 1 when the codec accepts the format and 0 when it doesn't; it stays at -1 only
     * when the query throws.
     */
    override fun c(o: d_2): Int {
        val format = target as n_2
        var score = -1
        try {
            score = if (o.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // A failed query keeps the score at -1
        }
        return score
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val groups = target as MutableMap<Long, MutableSet<SqlStore.Entry>>
        val cursor = o as Cursor

        while (cursor.moveToNext()) {
            val key = cursor.getLong(0)
            var set = groups[key]

            if (set == null) {
                set = HashSet()
                groups[key] = set
            }

            set.add(SqlStore.Entry(cursor.getString(1), cursor.getString(2)))
        }

        return null
    }

    /**
     * A positive height hides both the navigation and the overlay. A height of zero or less shows
     * the navigation and shows the overlay only while the offset is above zero. Without an
     * activity, only the overlay changes.
     */
    override fun onHeightChanged(height: Int) {
        val fragment = target as ShopWebFragment
        val hasHeight = height > 0
        fragment.setOverlayVisible(!hasHeight && fragment.overlayOffset > 0.0f)
        val activity: MainActivity? = fragment.mainActivity()
        activity?.setNavigationVisible(!hasHeight)
    }

    fun buildExtractors(): Array<out Extractor> {
        val source = target as StreamSource
        // Each call builds a new single-element array, with a timestamp adjuster starting at 0.
        return arrayOf(TransportStreamExtractor(source.settings.mode, TimestampAdjuster(0L), PayloadReaderFactory()))
    }

    /**
     * The input is clamped first and then mapped, the reverse order of the other adapter's map:
     * 1.2 in a 0..1 range is mapped as 1.0.
     */
    override fun map(v: Double): Double {
        val space = target as RgbColorSpace
        val mapped = v.clamp(space.rangeMin, space.rangeMax)
        return space.linearCurve.map(mapped)
    }

    /**
     * Kind 2 forwards the holder's state and enabled flag; any other kind ignores the target and
     * resets the session.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            2 -> {
                val holder = target as StateHolder
                val receiver = o as StateEvents.StateReceiver
                receiver.onStateChanged(holder.state, holder.isEnabled)
            }
            else -> {
                (o as LogSession).onSessionReset()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any?): Boolean {
        // The target must be a one-argument function returning Boolean, and its result is passed
        // through as the predicate's answer.
        return (target as (Any?) -> Boolean)(o)
    }
}
