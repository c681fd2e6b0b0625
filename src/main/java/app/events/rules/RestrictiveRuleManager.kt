/*
 * Keeps an in-memory table of per-event parameter rules taken from the fetched app settings, and
 * answers which rule type applies to an event and parameter pair. loadRules parses the
 * restrictive-data setting. Each top-level key is an event name whose object can supply a
 * "restrictive_param" string map and a "process_event_name" flag. getMatchedRuleType scans those
 * rules. Both methods return early once the crash shield has flagged this object, and lookups
 * return null until a load has added rules.
 */
package app.events.rules

import com.facebook.FacebookSdk
import android.util.Log
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRuleManager {

    private val TAG = RestrictiveRuleManager::class.java.canonicalName
    /**
     * Rebuilt by loadRules and read by getMatchedRuleType, which iterates over a copy rather than
     * this list itself.
     */
    private val rules = ArrayList<Rule>()
    private var loaded = false
    /**
     * Event names whose settings object has a "process_event_name" key, even when that event has
     * no "restrictive_param" and so no Rule.
     */
    val processEventNames = CopyOnWriteArraySet<String>()

    /**
     * Returns the value mapped to paramName in the first rule whose event name matches. For
     * example, a rule for "purchase" with params {"email": "1"} gives "1" for ("purchase",
     * "email"). A null eventName or an unknown pair gives null.
     */
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                val rulesCopy = ArrayList(rules)
                for (rule in rulesCopy) {
                    if (rule != null && eventName == rule.eventName) {
                        for (key in rule.params.keys) {
                            if (paramName == key) {
                                return rule.params[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ordinary exceptions are logged and fall through to null, while other Throwables
                // reach the crash-shield handler.
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            return null
        }
    }

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // With no settings available, the method returns and the earlier rules stay in place.
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val restrictiveParamsJsonStr = settings.restrictiveDataSetting
            // A null or empty setting also leaves the existing rules and names untouched.
            if (restrictiveParamsJsonStr != null && restrictiveParamsJsonStr.isNotEmpty()) {
                val restrictiveParamJson = JSONObject(restrictiveParamsJsonStr)
                // Clearing comes after the JSON has parsed, so a malformed string throws before
                // anything is removed.
                rules.clear()
                processEventNames.clear()
                val iterator = restrictiveParamJson.keys()
                while (iterator.hasNext()) {
                    val eventName = iterator.next()
                    // getJSONObject throws if the value is not an object, and the no-op catch then
                    // ends the loop with only the events before it rebuilt.
                    val event = restrictiveParamJson.getJSONObject(eventName)
                    event?.let {
                        val restrictiveParamJson = event.optJSONObject("restrictive_param")
                        val valsMap = HashMap<String, String>()
                        val rule = Rule(
                            eventName,
                            valsMap
                        )
                        // Events without a "restrictive_param" object get no Rule, so lookups for
                        // them return null.
                        if (restrictiveParamJson != null) {
                            rule.params = Utility.convertJSONObjectToStringMap(restrictiveParamJson)
                            rules.add(rule)
                        }
                        if (event.has("process_event_name")) {
                            processEventNames.add(eventName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            /* no op */
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    private class Rule(val eventName: String, var params: Map<String, String>)
}
