/*
 * Reports a "share" source that lists the content type first and a content_id property second.
 * listOfNotNull drops a null type, so the list has one or two entries with the id always last.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.ContentType

class ShareEvent(val paramType: ContentType?, val contentId: String) : AbstractUserPropertySource("share") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    /**
     * paramType may be null; then only the id is sent.
     */
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOfNotNull(paramType, ContentIdParam(contentId))
    }
}
