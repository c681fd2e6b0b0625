/*
 * Serializable wrapper holding one Lineups value under the key lineups.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.LineupsResponse")
data class LineupsResponse(val lineups: Lineups)
