/*
 * Builds the "LiveStreamAdConverted" analytics event with one "type" property holding the given
 * AdConvertedType's name. It is a class rather than an object because each instance holds its own
 * type.
 */
package app.analytics.event

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty
import app.analytics.event.AdConvertedType.Companion.AdConvertedTypeParam

class LiveStreamAdConvertedEvent(val adConvertedType: AdConvertedType) : AbstractUserPropertySource("LiveStreamAdConverted"){
    override fun getProperties(analytics: Analytics): List<UserProperty> = listOf(AdConvertedTypeParam(adConvertedType))
}
