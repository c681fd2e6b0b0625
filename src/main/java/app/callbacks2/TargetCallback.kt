/*
 * Routes several unrelated callback interfaces to one captured target, each method casting it to
 * the type its caller supplies. target serves as stream metadata for time conversion, a deep-link
 * result function and a fragment for toolbar clicks. The two listener events use only their
 * listener and flags.
 */
package app.callbacks2

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.deeplink.DeepLinkClient
import app.deeplink.DeepLinkError
import app.exo.ListenerQueue
import app.exo.PlayerUtil
import app.extractor.SeekTargetSearch
import app.extractor.StreamMetadata
import app.kexo.EventFlagSet
import app.kexo.ListenerChain
import com.kaltura.android.exoplayer2.x_2
import org.json.JSONObject
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/**
 * Shared callback that forwards to the single captured [target].
 */
class TargetCallback(val target: Any?) : ListenerQueue.Event<Any>, SeekTargetSearch.TimestampConverter,
    com.google.android.exoplayer2.source.rtsp.b_2.a_2, ListenerChain.FinishedEvent<Any>,
    DeepLinkClient.InitListener, Toolbar.OnMenuItemClickListener {

    /**
     * The event info and timestamp are dropped; only target is kept.
     */
    constructor(eventInfo: AnalyticsEventListener.EventInfo, target: Any?, timestamp: Long) : this(target)

    /**
     * Converts microseconds to a sample index: 2,000,000 us at 48,000 Hz gives 96,000. That value
     * is passed to PlayerUtil.constrain with bounds 0 and totalSamples - 1.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        return PlayerUtil.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInitFinished(params: JSONObject?, error: DeepLinkError?) {
        // target must be a function of the params and the error; both are forwarded unchanged,
        // nulls included.
        val callback = target as (JSONObject?, DeepLinkError?) -> Unit
        callback(params, error)
    }

    override fun onFinished(listener: Any, flags: EventFlagSet) {
        (listener as x_2.c_2).j0(x_2.b_2(flags))
    }

    override fun invoke(listener: Any) {
        (listener as AnalyticsEventListener).onDrmKeysRemoved()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as TopicDetailsFragment
        // Toolbar clicks reuse the fragment's options-menu handling and return its result.
        return fragment.onOptionsItemSelected(item)
    }
}
