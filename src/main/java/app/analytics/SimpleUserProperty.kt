/*
 * A user property with a fixed name, value and configuration. Its enabled flag decides whether the
 * property is applied to a sink.
 */
package app.analytics

import analytics4.EventLogger
import analytics4.UserProperty
import analytics4.UserPropertySink

open class SimpleUserProperty(
	override val paramName: String,
	private val enabled: Boolean,
	override val value: String?,
	override val configuration: UserProperty.FullConfiguration = UserProperty.FullConfiguration()
) : UserProperty {

	final override val isUserProperty: Boolean
		get() = enabled

	final override fun applyUserProperties(context: UserPropertySink) {
		if (enabled) context.setUserProperty(paramName, value, configuration)
	}

	/**
	 * This ignores enabled, so a disabled property still shows up in logged params.
	 */
	final override fun asProviderData(): EventLogger.ParamData = EventLogger.ParamData(paramName, value, configuration)


}
