/*
 * Reports a "content" source carrying two properties: the content type first, then a content_id
 * property wrapping contentId. collectEvents ignores its analytics argument, and the configuration
 * object is created once per instance.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.ContentType

class ContentEvent(val paramType: ContentType, val contentId: String) : AbstractUserPropertySource("content") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(paramType, ContentIdParam(contentId))
    }
}
