/*
 * Lists the VAR outcomes as pairs, each decision next to its negation, read from snake_case
 * strings such as no_red_card.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.client.Event.Var.Detail")
enum class VarDetail {
  @SerialName("goal")
  Goal,
  @SerialName("no_goal")
  NoGoal,

  @SerialName("penalty")
  Penalty,
  @SerialName("no_penalty")
  NoPenalty,

  @SerialName("red_card")
  RedCard,
  @SerialName("no_red_card")
  NoRedCard,
}
