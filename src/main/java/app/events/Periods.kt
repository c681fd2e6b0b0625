/*
 * Serializable wrapper holding the list of Period values under the key periods.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Periods")
data class Periods(val periods: List<Period>)
