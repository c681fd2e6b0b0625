/*
 * Reports a "notificationOpened" source with the content type and an optional content_id property.
 * For contentId "42" the list is [paramType, content_id=42], while null leaves just [paramType].
 * The configuration is built once per instance.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.ContentType

class NotificationOpenedEvent(val paramType: ContentType, val contentId: String?) : AbstractUserPropertySource("notificationOpened") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        // The content id property is only reported when contentId is present.
        return listOfNotNull<UserProperty>(paramType, contentId?.let { ContentIdParam(it) })
    }
}
