/*
 * Turns a flat event object into one of the MatchEvent2 subclasses, and writes those subclasses
 * back out. Decoding reads each known element into a local variable by its descriptor index. It
 * then switches on the decoded type and builds the matching subclass, requiring through
 * checkNotNull only the fields that subclass needs. The nested Detail enum is one wire vocabulary
 * shared by several event kinds, and it is converted to each subclass's own enum by constant name.
 * Encoding ignores this descriptor and hands each value to its subclass's generated serializer.
 */
package app.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One serializer covers the whole MatchEvent2 family, and the subclass is chosen from the type
 * element rather than from a polymorphic discriminator.
 */
object EventSerializer : KSerializer<MatchEvent2> {
    /**
     * Element positions matter because deserialize matches on the index from decodeElementIndex,
     * so 0 is id and 13 is scored; inserting or reordering an element here shifts every branch
     * below.
     */
    override val descriptor = buildClassSerialDescriptor("Event") {
        element<Int>("id")
        element<Int>("event_index")
        element<Type>("type")
        // Elements from here on are optional because each one applies only to some event types;
        // for example amount is read only for stoppage time.
        element<Int>("match_minute", isOptional = true)
        element<Int>("added_minute", isOptional = true)
        element<TeamSide>("team_side", isOptional = true)
        element<String>("detail", isOptional = true)
        element<List<Int>>("score", isOptional = true)
        element<Player2>("player", isOptional = true)
        element<Player2>("assisting_player", isOptional = true)
        element<Player2>("player_out", isOptional = true)
        element<Player2>("player_in", isOptional = true)
        element<Int>("amount", isOptional = true)
        element<Boolean>("scored", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): MatchEvent2 {
        decoder.beginStructure(descriptor).run {
            // Nothing checks that id and eventIndex are present, so input without them decodes
            // with 0. Every other field starts as null, so the builders can tell a missing field
            // from a present one.
            var id = 0
            var eventIndex = 0
            var type: Type? = null
            var matchMinute: Int? = null
            var addedMinute: Int? = null
            var teamSide: TeamSide? = null
            var detail: Detail? = null
            var score: List<Int>? = null
            var player: Player2? = null
            var assistingPlayer: Player2? = null
            var playerOut: Player2? = null
            var playerIn: Player2? = null
            var amount: Int? = null
            var scored: Boolean? = null

            // Elements may arrive in any order, and a repeated key overwrites the earlier value
            // because each branch assigns without checking.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> id = decodeIntElement(descriptor, index)

                    1 -> eventIndex = decodeIntElement(descriptor, index)

                    2 -> type = decodeSerializableElement(descriptor, index, Type.serializer())

                    3 -> matchMinute = decodeIntElement(descriptor, index)

                    4 -> addedMinute = decodeIntElement(descriptor, index)

                    5 -> teamSide = decodeSerializableElement(descriptor, index, TeamSide.serializer())

                    // Decoding with a nullable serializer lets an explicit null leave detail null.
                    // Goal accepts that, while MissedGoal, Card and the VAR events reject it
                    // later.
                    6 -> detail = decodeNullableSerializableElement(descriptor, index, Detail.serializer().nullable)

                    // The score arrives as an integer array and is kept as a list, so [2, 1]
                    // becomes listOf(2, 1); only Goal and PenaltyShootoutShot read it.
                    7 -> score = decodeSerializableElement(
                        descriptor, index, IntArraySerializer()
                    ).toList()

                    // Every builder passes player through unchanged, so no event type requires it.
                    8 -> player = decodeSerializableElement(descriptor, index, Player2.serializer().nullable)

                    9 -> assistingPlayer = decodeNullableSerializableElement(descriptor, index, Player2.serializer().nullable)

                    // Only Substitution reads playerOut and playerIn, and it requires both.
                    10 -> playerOut = decodeSerializableElement(descriptor, index, Player2.serializer())

                    11 -> playerIn = decodeSerializableElement(descriptor, index, Player2.serializer())

                    12 -> amount = decodeIntElement(descriptor, index)

                    13 -> scored = decodeBooleanElement(descriptor, index)

                    else -> throw SerializationException("Unexpected index: $index")
                }
            }

            // endStructure closes the object before any event is built, so a failure in the
            // builders below happens only after the whole element has been consumed.
            endStructure(descriptor)

            // Each event type requires its own subset of the decoded fields.
            return when (checkNotNull(type)) {
                // Start and end markers keep only the identity fields, and any time, team or
                // player elements sent with them are discarded.
                Type.MatchStart -> MatchEvent2.MatchStart(
                    id = id,
                    eventIndex = eventIndex,
                )
                Type.MatchEnd -> MatchEvent2.MatchEnd(
                    id = id,
                    eventIndex = eventIndex,
                )
                // Goal is the only type whose detail is optional. When detail is present, its
                // constant name goes to GoalType.valueOf, which throws IllegalArgumentException if
                // GoalType has no constant of that name.
                Type.Goal -> MatchEvent2.Goal(
                    id = id,
                    eventIndex = eventIndex,
                    addedMinute = checkNotNull(addedMinute),
                    player = player,
                    teamSide = checkNotNull(teamSide),
                    matchMinute = checkNotNull(matchMinute),
                    score = checkNotNull(score),
                    detail = detail?.let { MatchEvent2.Goal.GoalType.valueOf(it.name) },
                    assistingPlayer = assistingPlayer,
                )
                // A missed goal must carry a detail, converted by name into MissedGoalType;
                // checkNotNull throws IllegalStateException when it is absent.
                Type.MissedGoal -> MatchEvent2.MissedGoal(
                    id = id,
                    eventIndex = eventIndex,
                    player = player,
                    teamSide = checkNotNull(teamSide),
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    detail = MatchEvent2.MissedGoal.MissedGoalType.valueOf(checkNotNull(detail).name),
                )
                Type.MissedPenalty -> MatchEvent2.MissedPenalty(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    teamSide = checkNotNull(teamSide),
                    player = player,
                )
                Type.PenaltyAwarded -> MatchEvent2.PenaltyAwarded(
                    id = id,
                    eventIndex = eventIndex,
                    teamSide = checkNotNull(teamSide),
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                )
                Type.Injury -> MatchEvent2.Injury(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    teamSide = checkNotNull(teamSide),
                    player = player,
                )
                // The card colour comes from the shared Detail enum, so values such as yellow
                // reach CardColor only through matching constant names.
                Type.Card -> MatchEvent2.Card(
                    id = id,
                    eventIndex = eventIndex,
                    teamSide = checkNotNull(teamSide),
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    player = player,
                    detail = MatchEvent2.Card.CardColor.valueOf(checkNotNull(detail).name),
                )
                // Substitution is the only builder that requires both player elements and does not
                // take player.
                Type.Substitution -> MatchEvent2.Substitution(
                    id = id,
                    eventIndex = eventIndex,
                    teamSide = checkNotNull(teamSide),
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    playerOut = checkNotNull(playerOut),
                    playerIn = checkNotNull(playerIn),
                )
                // A shootout shot needs time, side, score and the scored flag, and it is the only
                // builder that reads scored.
                Type.PenaltyShootoutShot -> MatchEvent2.PenaltyShootoutShot(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    teamSide = checkNotNull(teamSide),
                    player = player,
                    score = checkNotNull(score),
                    scored = checkNotNull(scored),
                )
                // Stoppage time takes no team side, and it is the only builder that requires
                // amount.
                Type.StoppageTime -> MatchEvent2.StoppageTime(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    amount = checkNotNull(amount),
                )
                // VarCheck and VarDecision read the same fields and both convert detail into
                // VarDetail by constant name.
                Type.VarCheck -> MatchEvent2.VarCheck(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    teamSide = checkNotNull(teamSide),
                    detail = VarDetail.valueOf(checkNotNull(detail).name),
                )
                Type.VarDecision -> MatchEvent2.VarDecision(
                    id = id,
                    eventIndex = eventIndex,
                    matchMinute = checkNotNull(matchMinute),
                    addedMinute = checkNotNull(addedMinute),
                    teamSide = checkNotNull(teamSide),
                    detail = VarDetail.valueOf(checkNotNull(detail).name),
                )
            }
        }
    }

    /**
     * Output shape comes from each subclass's generated serializer, not from this object's
     * descriptor, and this method adds no type element of its own.
     */
    override fun serialize(encoder: Encoder, value: MatchEvent2) {
        when (value) {
            is MatchEvent2.Goal -> MatchEvent2.Goal.serializer()
                .serialize(encoder, value)
            is MatchEvent2.MatchEnd -> MatchEvent2.MatchEnd.serializer()
                .serialize(encoder, value)
            is MatchEvent2.MatchStart -> MatchEvent2.MatchStart.serializer()
                .serialize(encoder, value)
            is MatchEvent2.MissedGoal -> MatchEvent2.MissedGoal.serializer()
                .serialize(encoder, value)
            is MatchEvent2.MissedPenalty -> MatchEvent2.MissedPenalty.serializer()
                .serialize(encoder, value)
            is MatchEvent2.Card -> MatchEvent2.Card.serializer()
                .serialize(encoder, value)
            is MatchEvent2.Injury -> MatchEvent2.Injury.serializer()
                .serialize(encoder, value)
            is MatchEvent2.Substitution -> MatchEvent2.Substitution.serializer()
                .serialize(encoder, value)
            is MatchEvent2.PenaltyAwarded -> MatchEvent2.PenaltyAwarded.serializer()
                .serialize(encoder, value)
            is MatchEvent2.PenaltyShootoutShot -> MatchEvent2.PenaltyShootoutShot.serializer()
                .serialize(encoder, value)
            is MatchEvent2.StoppageTime -> MatchEvent2.StoppageTime.serializer()
                .serialize(encoder, value)
            is MatchEvent2.VarCheck -> MatchEvent2.VarCheck.serializer()
                .serialize(encoder, value)
            is MatchEvent2.VarDecision -> MatchEvent2.VarDecision.serializer()
                .serialize(encoder, value)
        }
    }

    /**
     * Maps the wire strings of the type element to the cases the decoder switches on; with the
     * default generated enum serializer, an unlisted string fails decoding.
     */
    @Serializable
    enum class Type {
        @SerialName("match_start")
        MatchStart,

        @SerialName("match_end")
        MatchEnd,

        @SerialName("goal")
        Goal,

        @SerialName("missed_goal")
        MissedGoal,

        @SerialName("missed_penalty")
        MissedPenalty,

        /**
         * The wire name puts the words in a different order from the constant name.
         */
        @SerialName("awarded_penalty")
        PenaltyAwarded,

        @SerialName("injury")
        Injury,

        @SerialName("card")
        Card,

        @SerialName("substitution")
        Substitution,

        @SerialName("penalty_shootout_shot")
        PenaltyShootoutShot,

        @SerialName("stoppage_time")
        StoppageTime,

        @SerialName("var_check")
        VarCheck,

        @SerialName("var_decision")
        VarDecision,
    }

    /**
     * One vocabulary serves the detail element of every event type. Each constant a given event
     * may receive must also exist by name in that event's target enum, because conversion goes
     * through name and valueOf.
     */
    @Serializable
    enum class Detail {
        @SerialName("penalty")
        Penalty,

        @SerialName("header")
        Header,

        @SerialName("own")
        Own,

        @SerialName("post")
        Post,

        @SerialName("crossbar")
        Crossbar,

        @SerialName("yellow")
        Yellow,

        @SerialName("yellow_red")
        YellowRed,

        @SerialName("red")
        Red,

        @SerialName("goal")
        Goal,

        @SerialName("red_card")
        RedCard,

        @SerialName("no_red_card")
        NoRedCard,

        @SerialName("no_goal")
        NoGoal,

        @SerialName("no_penalty")
        NoPenalty,
    }
}
