/*
 * Wraps a LoggerGroup built from the given loggers and forwards user ids, events, user properties
 * and flushes to it. It also keeps event payloads in memory by event name. Construction makes sure
 * the shared AnalyticsInstance exists.
 */
package analytics4

import android.app.Application
import logging.LoggerGroup
import se.velrivik.pitch.utils.CachedValueHolder
import java.util.LinkedHashMap

class Analytics(androidContext: Application, vararg loggers: EventLogger) : UserPropertySink {

    val loggers = LoggerGroup(*loggers)
    val integrationRegistry = IntegrationRegistry()
    /**
     * Holds the latest payload per event name; adding a repeated name replaces the value but keeps
     * its first position.
     */
    private val events = LinkedHashMap<String, Any>()

    init {
        // Create the shared instance once, guarded by double-checked locking.
        val holder: CachedValueHolder<AnalyticsInstance> = AnalyticsInstance
        if (holder.instance == null) {
            synchronized(holder) {
                if (holder.instance == null) {
                    val applicationContext = androidContext.applicationContext
                    holder.instance = AnalyticsInstance(applicationContext)
                }
            }
        }
        // Runs on every construction, even when the shared instance already existed.
        this.loggers.initialize(androidContext)
    }


    override fun setUserProperty(name: String, value: String?, configuration: UserProperty.FullConfiguration) {
        // Name, value and configuration go to logParam together as one ParamData.
        loggers.logParam(EventLogger.ParamData(name, value, configuration))
    }


    fun <T : TrackedEvent.EventPayload> getEvent(pendingEventName: String): T? {
        // Null when nothing was added under this name.
        return events[pendingEventName] as? T
    }

    internal fun logEvent(name: String, params: List<Any>?, configuration: Integration.BasicConfiguration) {
        // A null list stays null; otherwise it is copied into an ArrayList.
        loggers.logEvent(name, params?.let(::ArrayList), Integration.Configuration())
    }

    fun setUserId(userId: String?) {
        loggers.setUserId(userId)
    }

    fun flush() {
        loggers.flush()
    }

    fun <T : TrackedEvent.EventPayload> addEvent(event: TrackedEvent<T>, payload: T) {
        events[event.name] = payload
    }
}
