package providers

import analytics4.EventLogger
import analytics4.Integration
import android.app.Application
import android.content.Context
import android.util.Log

/**
 * The event logger of the analytics service. That service can't be reached from here, so events,
 * user properties and the user id are written to the local log.
 */
open class AnalyticsProvider(context: Context?) : EventLogger {
    protected open val tag = "Analytics"

    override fun initialize(application: Application) {}

    override fun isEnabled(configuration: Integration.Configuration) = configuration.useFirebase

    override fun logEvent(name: String, providerData: ArrayList<Any>?, configuration: Integration.Configuration) {
        Log.i(tag, "event $name ${providerData.orEmpty()}")
    }

    override fun flush() {}

    override fun setUserId(userId: String?) {
        Log.i(tag, "user id $userId")
    }

    override fun setUserProperty(userPropertyName: String, userPropertyValue: String?) {
        Log.i(tag, "user property $userPropertyName = $userPropertyValue")
    }

    override fun logParam(paramData: EventLogger.ParamData) = setUserProperty(paramData.name, paramData.value)

    override fun reset() {}
}
