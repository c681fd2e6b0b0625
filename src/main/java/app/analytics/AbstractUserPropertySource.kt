/*
 * Reports a group of user properties in two steps. First it applies and flushes the properties
 * flagged as user properties. Then it logs every property, flagged or not, as a param of one event
 * named after the source. Subclasses supply the properties through getProperties or collectEvents.
 */
package app.analytics

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty

/**
 * Route for reporting user-properties.
 */
abstract class AbstractUserPropertySource(final override val name: String) : Integration {

    final override fun initialize(analytics: Analytics) {
        val events = collectEvents(analytics)

        // Apply user property to provider first, then send params
        val userProperties = events.filter(UserProperty::isUserProperty)
        userProperties.forEach { it.applyUserProperties(analytics) }
        // The flush runs before logEvent, so applied properties are set ahead of the event that
        // carries them.
        analytics.flush()

        analytics.logEvent(
            name = name,
            configuration = createConfiguration(),
            params = events.map(UserProperty::asProviderData)
        )
    }

    /**
     * Collect default events.
     */
    override fun collectEvents(analytics: Analytics): List<UserProperty> = getProperties(analytics)

    open fun getProperties(analytics: Analytics): List<UserProperty> = emptyList()

    /**
     * send and track both just run initialize.
     */
    fun send(analytics: Analytics) = initialize(analytics)

    fun track(analytics: Analytics) = initialize(analytics)

    /**
     * Configuration that does not apply user-properties.
     */
    open fun createConfiguration(): Integration.BasicConfiguration =
        Integration.BasicConfiguration(saveAsUserProperty = false)
}
