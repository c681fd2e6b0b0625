/*
 * Holds logging and debug switches that are on by default. Each instance checks the configured
 * environment when built and turns both off for production.
 */
package app.settings

import config.AppConfig
import settings.Environment

class FeatureFlags {
    @JvmField
    var loggingEnabled: Boolean = true

    @JvmField
    var debugEnabled: Boolean = true

    companion object {
        /**
         * Built when the class is first used, so AppConfig must be ready by then.
         */
        @JvmField
        val DEFAULT = FeatureFlags()
    }

    init {
        // Production builds turn both flags off
        if ((AppConfig.Holder.instance.value as AppConfig).environment() == Environment.PRODUCTION) {
            loggingEnabled = false
            debugEnabled = false
        }
    }
}
