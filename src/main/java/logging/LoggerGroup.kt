/*
 * Fans analytics calls out to the given EventLogger instances, in their order. Set-up, params,
 * user id and flushes reach every logger, while isEnabled filters events per logger.
 */
package logging

import analytics4.EventLogger
import analytics4.Integration
import android.app.Application

/** Hands each call on to every logger; an event goes only to the loggers that its configuration enables. */
class LoggerGroup(private vararg val loggers: EventLogger) {

    fun initialize(application: Application) = loggers.forEach { it.initialize(application) }

    fun logParam(paramData: EventLogger.ParamData) = loggers.forEach { it.logParam(paramData) }

    /**
     * If no logger is enabled for this configuration, the call does nothing.
     */
    fun logEvent(name: String, providerData: ArrayList<Any>?, configuration: Integration.Configuration) =
        loggers.filter { it.isEnabled(configuration) }.forEach { it.logEvent(name, providerData, configuration) }

    fun setUserId(userId: String?) = loggers.forEach { it.setUserId(userId) }

    fun flush() = loggers.forEach { it.flush() }

    /**
     * A screen change is sent as a screen_view event with its name and class under a default
     * Configuration.
     */
    fun setScreenName(screenName: String, screenClass: String) =
        logEvent("screen_view", arrayListOf(EventLogger.ParamData("screen_name", screenName, FULL), EventLogger.ParamData("screen_class", screenClass, FULL)), Integration.Configuration())

    private companion object {
        val FULL = analytics4.UserProperty.FullConfiguration()
    }
}
