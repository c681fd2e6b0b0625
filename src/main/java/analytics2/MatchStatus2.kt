/*
 * Enumerates the match phases as one analytics user property, always named "MatchStatus". Every
 * UserProperty member of a constant forwards to a BaseUserProperty built from that name, false and
 * the constant's label, so ViewEvent.MatchView can send a constant directly.
 */
package analytics2

import analytics4.EventLogger
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.BaseUserProperty

enum class MatchStatus2(private val paramValue: String) : UserProperty {
    BEFORE("Before"),
    LIVE("Live"),
    AFTER("After"),
    CANCELLED("Cancelled");

    private val delegate = BaseUserProperty("MatchStatus", false, paramValue)
    override val paramName: String
        get() = delegate.paramName
    override val isUserProperty: Boolean
        get() = delegate.isUserProperty
    override val configuration: UserProperty.FullConfiguration
        get() = delegate.configuration
    override val value: String?
        get() = delegate.value

    override fun asProviderData(): EventLogger.ParamData = delegate.asProviderData()
    override fun applyUserProperties(context: UserPropertySink) {
        delegate.applyUserProperties(context)
    }

}
