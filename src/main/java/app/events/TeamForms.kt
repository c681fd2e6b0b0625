/*
 * Serializable record holding home and away lists of Wdl values under a fixed serial name; neither
 * list has a default.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.TeamForms")
public data class TeamForms(
    val home: List<Wdl>,
    val away: List<Wdl>
) {
    public companion object
}
