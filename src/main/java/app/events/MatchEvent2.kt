package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each nested detail enum implements EventDetail and has its own serial name.
 */
sealed class MatchEvent2 {

  class Card : MatchEvent2() {

    @Serializable
    @SerialName("com.example.client.Event.Card.Detail")
    enum class CardColor : EventDetail {
      /**
       * The SerialName strings are what gets encoded, so renaming constants keeps the format.
       */
      @SerialName("red")
      Red,
      @SerialName("yellow")
      Yellow,
      @SerialName("yellow_red")
      YellowRed,
    }
  }

  class Goal : MatchEvent2() {

    @Serializable
    @SerialName("com.example.client.Event.Goal.Detail")
    enum class GoalType : EventDetail {
      @SerialName("penalty")
      Penalty,
      @SerialName("own")
      Own,
      @SerialName("header")
      Header,
    }
  }

  class MissedGoal : MatchEvent2() {

    @Serializable
    @SerialName("com.example.client.Event.MissedGoal.Detail")
    enum class MissedGoalType : EventDetail {
      @SerialName("crossbar")
      Crossbar,
      @SerialName("post")
      Post,
    }
  }
}
