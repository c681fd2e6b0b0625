package app.events.rules

import app.metrics.hooks.t_2
import android.util.Log
import o9.m_2
import o9.y_2
import org.json.JSONObject
import app.fensatix.a_2
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRuleManager {

    private val TAG = RestrictiveRuleManager::class.java.canonicalName
    private val rules = ArrayList<Rule>()
    private var loaded = false
    /**
     * CopyOnWriteArraySet lets readers iterate while loadRules clears and refills it.
     */
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (a_2.b(this)) {
            return null
        }
        try {
            try {
                // Iterates over a copy of rules. Any exception during the lookup is logged, and
                // the result is null.
                val rulesCopy = ArrayList(rules)
                for (rule in rulesCopy) {
                    // The first rule whose event name matches and that has the parameter key wins.
                    if (rule != null && eventName == rule.eventName) {
                        for (key in rule.params.keys) {
                            if (paramName == key) {
                                return rule.params[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (th: Throwable) {
            a_2.a(this, th)
            return null
        }
    }

    fun loadRules() {
        if (a_2.b(this)) {
            return
        }
        try {
            val settings = m_2.h(t_2.b(), false) ?: return
            val restrictiveParamsJsonStr = settings.l
            // An absent or empty string keeps the rules already loaded. Clearing happens only
            // after JSONObject parses, so malformed JSON also leaves them in place.
            if (restrictiveParamsJsonStr != null && restrictiveParamsJsonStr.isNotEmpty()) {
                val restrictiveParamJson = JSONObject(restrictiveParamsJsonStr)
                rules.clear()
                processEventNames.clear()
                val iterator = restrictiveParamJson.keys()
                while (iterator.hasNext()) {
                    val eventName = iterator.next()
                    // getJSONObject throws if the value isn't an object. The catch below then ends
                    // loading with the events read so far.
                    val event = restrictiveParamJson.getJSONObject(eventName)
                    event?.let {
                        val restrictiveParamJson = event.optJSONObject("restrictive_param")
                        val valsMap = HashMap<String, String>()
                        val rule = Rule(
                            eventName,
                            valsMap
                        )
                        // An event without restrictive_param gets no rule, but it can still be
                        // added to processEventNames.
                        if (restrictiveParamJson != null) {
                            rule.params = y_2.h(restrictiveParamJson)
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
            a_2.a(this, th)
        }
    }

    private class Rule(val eventName: String, var params: Map<String, String>)
}
