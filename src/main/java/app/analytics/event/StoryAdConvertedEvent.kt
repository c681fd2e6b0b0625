/*
 * Builds the "StoryAdConverted" analytics event with one "type" property holding the given
 * AdConvertedType's name. Each instance holds its own type.
 */
package app.analytics.event

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty
import app.analytics.event.AdConvertedType.Companion.AdConvertedTypeParam

class StoryAdConvertedEvent(val adConvertedType: AdConvertedType) : AbstractUserPropertySource("StoryAdConverted") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = listOf(AdConvertedTypeParam(adConvertedType))
}
