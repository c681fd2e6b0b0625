/*
 * Holds Infinity tracking state: a listener list seeded with the constructor's listener, lateinit
 * storage and event tracker, and a BaseFlags queue. InfinityListener receives messages and named
 * events with string properties.
 */
package infinity

import android.content.Context
import communication.EventTracker
import app.settings.flags.BaseFlags
import app.session.request.SessionRequestHandler

internal class InfinityTracker(
    private val context: Context,
    private var viewTransform: SessionRequestHandler,
    infinityEventListener: InfinityListener,
) {
    internal val listeners = arrayListOf<InfinityListener>(infinityEventListener)
    private lateinit var infinityStorage: InfinityStorage
    private lateinit var eventTracker: EventTracker
    private val queue = BaseFlags()
    
    interface InfinityListener {
        fun onMessage(message: String)
        fun onEvent(name: String, properties: Map<String, String>)
    }
}
