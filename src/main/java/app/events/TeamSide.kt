/*
 * Names the two sides, which are read from the strings home and away.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.client.Event.HasTeam.TeamSide")
enum class TeamSide {
  @SerialName("home")
  Home,
  @SerialName("away")
  Away,
}
