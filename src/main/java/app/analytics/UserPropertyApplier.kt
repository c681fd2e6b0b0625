/*
 * Applies the flagged user properties from collectEvents to analytics and flushes, without logging
 * any event.
 */
package app.analytics

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty

abstract class UserPropertyApplier(name: String) : Integration {

	final override fun initialize(analytics: Analytics) {
		val events = collectEvents(analytics)

		// Apply user property to provider, then flush
		val userProperties = events.filter(UserProperty::isUserProperty)
		userProperties.forEach { it.applyUserProperties(analytics) }
		// This runs once after all properties are applied, even when none are flagged.
		analytics.flush()

	}
}
