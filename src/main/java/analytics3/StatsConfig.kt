/*
 * Holds read-only stats settings; state starts DISABLED and the event list starts with no entries.
 */
package analytics3

import stats.StatsState

class StatsConfig {
    val userAgent = ""
    val referrer = ""
    val state = StatsState.DISABLED
    val events = ArrayList<MetricsEvent>()
}
