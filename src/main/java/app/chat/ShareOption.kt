/*
 * Closed set of share choices, each of which acts as an analytics parameter named option. Every
 * UserProperty member forwards to a UserPropertyParam that each constant builds from its type
 * string. A constant can therefore be returned directly from ShareAnythingEvent.collectEvents,
 * with its lower-case type as the value.
 */
package app.chat

import analytics4.EventLogger
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.UserPropertyParam

enum class ShareOption(val type: String): UserProperty {
    VIDEO("video"),
    AUDIO("audio"),
    PHOTO("photo"),
    TEXT("text")

    ;
    private val delegate = UserPropertyParam("option", false, type)

    override fun applyUserProperties(context: UserPropertySink) {
        delegate.applyUserProperties(context)
    }

    override fun asProviderData(): EventLogger.ParamData {
        return delegate.asProviderData()
    }

    override val configuration: UserProperty.FullConfiguration
        get() = delegate.configuration

    override val paramName: String
        get() = delegate.paramName
    override val value: String?
        get() = delegate.value

    override val isUserProperty: Boolean
        get() = delegate.isUserProperty
}
