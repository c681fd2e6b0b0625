/*
 * Contract for an analytics backend: it is set up with the Application, then receives events, user
 * ids, user properties and parameters. ParamData bundles a parameter's name, optional value and
 * per-backend configuration.
 */
package analytics4

import android.app.Application

interface EventLogger {
    fun initialize(application: Application)
    fun isEnabled(configuration: Integration.Configuration): Boolean
    fun logEvent(name: String, providerData: ArrayList<Any>?, configuration: Integration.Configuration)
    fun flush()
    fun setUserId(userId: String?)
    fun setUserProperty(userPropertyName: String, userPropertyValue: String?)
    fun logParam(paramData: ParamData)
    fun reset()

    data class ParamData(
            val name: String,
            val value: String?,
            val configuration: UserProperty.FullConfiguration)
}
