/*
 * Rebuilds two string-set tables from the app settings fetched for the current application id.
 * Both are assigned only after a full pass over the entries. Failures outside the entry parsing
 * are reported to FensaTix and leave the previous tables in place.
 */
package app.remoteconfig

import app.fensatix.FensaTix
import app.metrics.hooks.AppIdProvider
import app.settings.JsonArrayParser
import app.settings.SettingsManager
import org.json.JSONArray

/**
 * Holds the keyed string sets from the fetched app settings. The entry keyed
 * "_MTSDK_Default_" becomes [defaultKeys]; every other entry goes to [keyedSets].
 */
object RemoteSettings {

    var defaultKeys: HashSet<String> = HashSet()

    var keyedSets: HashMap<String, HashSet<String>> = HashMap()

    var initialized = false

    fun refresh() {
        // When FensaTix marks this object as ignored, refresh returns with both tables unchanged.
        if (FensaTix.isIgnored(RemoteSettings)) return
        try {
            val appId = AppIdProvider.getApplicationId()
            // A null settings result returns early and keeps the previous tables.
            val s = SettingsManager.queryAppSettings(appId, false) ?: return
            var newDefault = HashSet<String>()
            val newKeyed = HashMap<String, HashSet<String>>()
            try {
                val array = s.keyedValueSets
                if (array != null && array.length() != 0) {
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        // Entries lacking key or value are skipped. A later entry with the same
                        // key replaces an earlier one, including for the default key.
                        if (obj.has("key") && obj.has("value")) {
                            val key = obj.getString("key")
                            val valueArray: JSONArray? = obj.getJSONArray("value")
                            if (key != null && valueArray != null) {
                                val set = JsonArrayParser.toStringSet(valueArray)
                                // A null set from the parser skips the entry.
                                if (set != null) {
                                    when (key) {
                                        "_MTSDK_Default_" -> newDefault = set
                                        else -> newKeyed[key] = set
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore broken hashset config entries
            }
            // Both tables are replaced even after a parse error midway. Entries read before the
            // error are kept and the rest are dropped; with no entries, both become empty.
            defaultKeys = newDefault
            keyedSets = newKeyed
        } catch (t: Throwable) { FensaTix.reportCrash(RemoteSettings, t) }
    }
}
