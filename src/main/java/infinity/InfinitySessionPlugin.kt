package infinity

import android.content.Context
import communication.Request
import session.SessionPlugin

/**
 * A session plugin that records user activity and session state for the Infinity Plugin.
 *
 * It stores the time of the last activity and turns itself off once a
 * `/infinity/session/start` request is seen while it is enabled.
 *
 * @param context The context used to access shared preferences for storage.
 */
internal class InfinitySessionPlugin(context: Context) : SessionPlugin() {
    /**
     * Shares the "youbora_infinity" preferences file with other InfinityStorage users.
     */
    private val storage = InfinityStorage(context)

    /**
     * Records the timestamp of the last known activity.
     *
     * @param request The intercepted request.
     */
    override fun recordActivity(request: Request) {
        val now = System.currentTimeMillis()
        // The value stored under "last_active_id" is epoch milliseconds, not an id.
        storage.preferences.edit().putLong("last_active_id", now).apply()
    }

    /**
     * Determines whether the plugin is enabled for a request.
     *
     * If the request is a `/infinity/session/start` call and the plugin is enabled,
     * it disables the plugin.
     *
     * @param request The request being evaluated.
     * @return The enabled state after the check.
     */
    override fun isEnabledFor(request: Request): Boolean {
        // Nothing in this class sets enabled back to true, so the session start request and every
        // later one get false.
        if (enabled && "/infinity/session/start" == request.path) {
            enabled = false
        }
        return enabled
    }
}
