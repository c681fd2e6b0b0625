package analytics

import app.metrics.hooks.t_2
import b9.d_2
import o9.i_2
import o9.m_2
import o9.y_2
import org.json.JSONObject

/**
 * Loads deprecated event names and deprecated parameters from the app settings and removes
 * deprecated events from event lists.
 */
object DeprecatedEventFilter {
    val eventConfigs = ArrayList<DeprecatedEventConfig>()

    class DeprecatedEventConfig(
        val eventName: String,
        var deprecatedParams: List<String>
    )

    val deprecatedEventNames = HashSet<String>()
    var enabled = false

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<d_2>) {
        if (t9.a_2.b(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            // Until enabled is set, events pass through untouched.
            if (!enabled) {
                return
            }

            // Removing through the iterator edits the list in place without a
            // ConcurrentModificationException; matching uses the event name only.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val appEvent: d_2 = iterator.next()
                if (deprecatedEventNames.contains(appEvent.e)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            t9.a_2.a(DeprecatedEventFilter::class.java, e)
        }
    }

    /**
     * Synchronized so concurrent loads cannot interleave edits to the shared collections.
     */
    @Synchronized
    public fun loadDeprecatedEvents() {
        if (t9.a_2.b(this)) {
            return
        }

        try {
            val appId = t_2.b()
            val applicationId: String = appId
            val settings: i_2? =
                m_2.h(applicationId, false)
            // Missing settings or an empty config return before clearing, so earlier configs stay
            // in place.
            if (settings == null) {
                return
            }

            val deprecatedEventConfigs: String? = settings.l
            if (deprecatedEventConfigs.isNullOrEmpty()) {
                return
            }

            val events = JSONObject(deprecatedEventConfigs!!)

            // Only eventConfigs is cleared here; deprecatedEventNames keeps names from earlier
            // loads.
            eventConfigs.clear()

            val keys = events.keys()

            while (keys.hasNext()) {
                val eventName = keys.next()
                // A value that is not an object throws, ending the load with entries added so far
                // kept.
                val event = events.getJSONObject(eventName)
                if (event != null) {
                    val isDeprecatedEvent = event.optBoolean("is_deprecated_event")
                    // A deprecated event is dropped whole; otherwise only its listed parameters
                    // are recorded, with an empty list when none are given.
                    if (isDeprecatedEvent) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val params = event.optJSONArray("deprecated_param")
                        val deprecatedParams = mutableListOf<String>()
                        val config = DeprecatedEventConfig(eventName, deprecatedParams)

                        if (params != null) {
                            config.deprecatedParams = y_2.f(params)
                        }
                        eventConfigs.add(config)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            t9.a_2.a(this, e)
        }
    }
}
