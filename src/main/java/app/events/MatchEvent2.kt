/*
 * Models the events of a match as a sealed hierarchy serialized through the custom EventSerializer
 * instead of a generated serializer. Each subclass is a serializable data class with its own
 * serial name, an id and the shared eventIndex. Most subclasses add a team side, a match minute
 * and an added minute, and some carry a nullable player and a detail enum. The detail enums
 * implement EventDetail, and each entry maps to a lowercase wire string, so renaming a serial name
 * changes what the data must contain.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Marks the detail enums of the match events. */
interface EventDetail

/**
 Represents a match event.
 */
@Serializable(with = EventSerializer::class)
sealed class MatchEvent2 {
    /**
     * Every subclass overrides this from its event_index key, so callers can read the index
     * without knowing which event they hold.
     */
    abstract val eventIndex: Int

    @Serializable
    @SerialName("substitution")
    data class Substitution(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("team_side")
        @JvmField
        val teamSide: TeamSide,
        @SerialName("match_minute")
        @JvmField
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @SerialName("player_out")
        @JvmField
        val playerOut: Player2,
        @SerialName("player_in")
        @JvmField
        val playerIn: Player2,
    ) : MatchEvent2()

    /**
     * Carries no player, only the side, the minute and the added minute.
     */
    @Serializable
    @SerialName("penalty_awarded")
    data class PenaltyAwarded(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("team_side")
        val teamSide: TeamSide,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
    ) : MatchEvent2()

    /**
     * Player is nullable with a default, so input without that key decodes with a null player,
     * while detail is required.
     */
    @Serializable
    @SerialName("missed_goal")
    data class MissedGoal(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        val player: Player2? = null,
        @SerialName("team_side")
        val teamSide: TeamSide,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        val detail: MissedGoalType,
    ) : MatchEvent2() {
        /**
         * Each entry is read from the lowercase string in its serial name, so "post" becomes Post.
         */
        @Serializable
        @SerialName("com.example.client.Event.MissedGoal.Detail")
        enum class MissedGoalType : EventDetail {
            @SerialName("crossbar")
            Crossbar,
            @SerialName("post")
            Post,
        }
    }

    /**
     * Parameters are ordered differently from the other events, with addedMinute before player, so
     * positional calls must follow this order. Score has no fixed length, and detail and
     * assistingPlayer are null when the input leaves them out.
     */
    @Serializable
    @SerialName("goal")
    data class Goal(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @JvmField
        val player: Player2? = null,
        @SerialName("team_side")
        @JvmField
        val teamSide: TeamSide,
        @SerialName("match_minute")
        @JvmField
        val matchMinute: Int,
        @JvmField
        val score: List<Int>,
        val detail: GoalType? = null,
        @SerialName("assisting_player")
        @JvmField
        val assistingPlayer: Player2? = null,
    ) : MatchEvent2() {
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

    /**
     * Unlike MissedGoal and Goal, the player may be null while detail is required.
     */
    @Serializable
    @SerialName("card")
    data class Card(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("team_side")
        @JvmField
        val teamSide: TeamSide,
        @SerialName("match_minute")
        @JvmField
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @JvmField
        val player: Player2? = null,
        @JvmField
        val detail: CardColor,
    ) : MatchEvent2() {
        @Serializable
        @SerialName("com.example.client.Event.Card.Detail")
        enum class CardColor : EventDetail {
            @SerialName("red")
            Red,
            @SerialName("yellow")
            Yellow,
            /**
             * The wire string "yellow_red" maps to YellowRed, the only entry in this file whose
             * Kotlin name differs from its wire string in more than case.
             */
            @SerialName("yellow_red")
            YellowRed,
        }
    }

    /**
     * Has both a score list and a required scored flag, and the player may be null.
     */
    @Serializable
    @SerialName("penalty_shootout_shot")
    data class PenaltyShootoutShot(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @SerialName("team_side")
        val teamSide: TeamSide,
        val player: Player2? = null,
        val score: List<Int>,
        val scored: Boolean,
    ) : MatchEvent2()


    /**
     * Same fields as PenaltyAwarded plus an optional player.
     */
    @Serializable
    @SerialName("injury")
    data class Injury(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("team_side")
        @JvmField
        val teamSide: TeamSide,
        @SerialName("match_minute")
        @JvmField
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @JvmField
        val player: Player2? = null,
    ) : MatchEvent2()

    /**
     * VarCheck and VarDecision have the same fields and detail type, so only the serial name,
     * var_check or var_decision, tells them apart.
     */
    @Serializable
    @SerialName("var_check")
    data class VarCheck(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @SerialName("team_side")
        val teamSide: TeamSide,
        val detail: VarDetail,
    ) : MatchEvent2()

    @Serializable
    @SerialName("var_decision")
    data class VarDecision(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        @SerialName("team_side")
        val teamSide: TeamSide,
        val detail: VarDetail,
    ) : MatchEvent2()

    /**
     * MatchStart and MatchEnd carry only id and eventIndex, with no minute or team side.
     */
    @Serializable
    @SerialName("match_start")
    data class MatchStart(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
    ) : MatchEvent2()

    /**
     * Has minutes but no team side, and amount is a required plain Int.
     */
    @Serializable
    @SerialName("stoppage_time")
    data class StoppageTime(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
        val amount: Int,
    ) : MatchEvent2()

    /**
     * Same fields as MissedGoal without the detail.
     */
    @Serializable
    @SerialName("missed_penalty")
    data class MissedPenalty(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
        val player: Player2? = null,
        @SerialName("team_side")
        val teamSide: TeamSide,
        @SerialName("match_minute")
        val matchMinute: Int,
        @SerialName("added_minute")
        val addedMinute: Int,
    ) : MatchEvent2()

    /**
     * Data-class equality includes id, so two end events with the same index but different ids are
     * not equal.
     */
    @Serializable
    @SerialName("match_end")
    data class MatchEnd(
        val id: Int,
        @SerialName("event_index")
        override val eventIndex: Int,
    ) : MatchEvent2()
}
