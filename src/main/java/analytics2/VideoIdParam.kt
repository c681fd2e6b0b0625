/*
 * Wraps a video id as the "id" property, passing its decimal string, e.g. 7 becomes "7".
 */
package analytics2

import app.analytics.BaseUserProperty

class VideoIdParam(id: Long) : BaseUserProperty("id", false, id.toString())
