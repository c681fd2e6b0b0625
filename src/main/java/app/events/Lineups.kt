/*
 * Holds home and away lineups, either of which may be null.
 */
package app.events

import kotlinx.serialization.Serializable

@Serializable
data class Lineups(
    val home: Lineup2?,
    val away: Lineup2?,
)
