/*
 * Keeps deprecated-event rules parsed from the fetched app settings and uses them to drop events
 * by name. loadDeprecatedEvents fills the shared deprecatedEventNames set and eventConfigs list
 * from a JSON string. removeDeprecatedEvents reads only the set, and only while enabled is true,
 * so loading must come first. Both methods return early when CrashShieldHandler reports the object
 * as crashing, and pass caught Throwables to it.
 */
package analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

/**
 * Loads deprecated event names and deprecated parameters from the app settings and removes
 * deprecated events from event lists.
 */
object DeprecatedEventFilter {
    /**
     * Rules for events that are kept but have deprecated parameters listed; rebuilt by each load
     * that parses its JSON.
     */
    val eventConfigs = ArrayList<DeprecatedEventConfig>()

    class DeprecatedEventConfig(
        val eventName: String,
        var deprecatedParams: List<String>
    )

    /**
     * Names of wholly deprecated events, compared exactly with AppEvent.name when filtering.
     */
    val deprecatedEventNames = HashSet<String>()
    var enabled = false

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator edits the caller's list in place without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val appEvent: AppEvent = iterator.next()
                if (deprecatedEventNames.contains(appEvent.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    public fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            val appId = FacebookSdk.getApplicationId()
            val applicationId: String = appId
            val settings: FetchedAppSettings? =
                FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            if (settings == null) {
                return
            }

            val deprecatedEventConfigs: String? = settings.restrictiveDataSetting
            // A null or empty settings string ends the load and keeps the earlier names and
            // configs.
            if (deprecatedEventConfigs.isNullOrEmpty()) {
                return
            }

            val events = JSONObject(deprecatedEventConfigs!!)

            // Only eventConfigs is cleared; names added to deprecatedEventNames by earlier loads
            // stay in the set.
            eventConfigs.clear()

            val keys = events.keys()

            while (keys.hasNext()) {
                val eventName = keys.next()
                // getJSONObject throws JSONException for a non-object value, and the Exception
                // catch then ends the load silently, keeping what was parsed so far.
                val event = events.getJSONObject(eventName)
                if (event != null) {
                    // For example,
                    // {"purchase":{"is_deprecated_event":true},"login":{"deprecated_param":["a"]}}
                    // adds purchase to the names and a login config with [a]; optBoolean gives
                    // false when the key is absent.
                    val isDeprecatedEvent = event.optBoolean("is_deprecated_event")
                    if (isDeprecatedEvent) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val params = event.optJSONArray("deprecated_param")
                        val deprecatedParams = mutableListOf<String>()
                        val config = DeprecatedEventConfig(eventName, deprecatedParams)

                        if (params != null) {
                            config.deprecatedParams = Utility.convertJSONArrayToList(params)
                        }
                        eventConfigs.add(config)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
