package app.analytics

import analytics4.AnalyticsContext
import analytics4.EventLogger
import analytics4.UserProperty

open class SimpleUserProperty(
	val name2: String?,
	private val enabled: Boolean,
	val value: String,
	val configuration: UserProperty.FullConfiguration = UserProperty.FullConfiguration()
) : UserProperty {

	/**
	 * Mirrors enabled, so a disabled property is dropped by the isUserProperty filter.
	 */
	final override val isUserProperty: Boolean
		get() = enabled

	final override fun applyUserProperties(context: AnalyticsContext) {
		// A disabled property is never set, yet asProviderData still reports it.
		if (enabled) context.setUserProperty(name2, value, configuration)
	}

	final override fun asProviderData(): EventLogger.ParamData = EventLogger.ParamData(name2, value, configuration)


}
