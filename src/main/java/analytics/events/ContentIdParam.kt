/*
 * Wraps an id string as the "content_id" property that the content, notification-opened and share
 * events add to their lists.
 */
package analytics.events

import app.analytics.UserProperty

class ContentIdParam(id: String) : UserProperty("content_id", false, id)
