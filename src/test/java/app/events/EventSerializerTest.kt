/*
 * Checks the match-event models: a JSON list where "type" picks each MatchEvent2 subclass and
 * "detail" maps to its enum; rejection of a card without a detail; and a Season surviving a round
 * trip through the binary format in Services.cborConfig.
 */
package app.events

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EventSerializerTest {
    /**
     * A list serializer, so one array can hold events of mixed types.
     */
    private val events = ListSerializer(MatchEvent2.serializer())

    @Test
    fun decodesEachEventTypeWithItsDetail() {
        val decoded = Json.decodeFromString(events, """[
            {"id": 1, "event_index": 1, "type": "match_start"},
            {"id": 2, "event_index": 2, "type": "goal", "match_minute": 10, "added_minute": 0,
             "team_side": "home", "score": [1, 0], "detail": "penalty", "player": {"id": 9}},
            {"id": 3, "event_index": 3, "type": "card", "match_minute": 44, "added_minute": 2,
             "team_side": "away", "detail": "yellow_red"}
        ]""")

        // A match start keeps only id and event_index.
        assertEquals(MatchEvent2.MatchStart(1, 1), decoded[0])
        val goal = decoded[1] as MatchEvent2.Goal
        assertEquals(listOf(1, 0), goal.score)
        // "penalty" decodes to GoalType.Penalty, and the score array to a list.
        assertEquals(MatchEvent2.Goal.GoalType.Penalty, goal.detail)
        assertEquals(9L, goal.player?.id)
        val card = decoded[2] as MatchEvent2.Card
        assertEquals(TeamSide.Away, card.teamSide)
        // "away" decodes to TeamSide.Away and "yellow_red" to CardColor.YellowRed.
        assertEquals(MatchEvent2.Card.CardColor.YellowRed, card.detail)
    }

    @Test
    fun cardWithoutDetailIsRejected() {
        // Decoding this card must throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            Json.decodeFromString(events, """[{"id": 4, "event_index": 4, "type": "card",
                "match_minute": 5, "added_minute": 0, "team_side": "home"}]""")
        }
    }

    @Test
    fun seasonDatesSurviveTheMsgPackRoundTrip() {
        // kotlinx-datetime dates, so the check covers how LocalDate is encoded.
        val season = Tournament.Season(1, "2024/25", kotlinx.datetime.LocalDate(2024, 8, 9), kotlinx.datetime.LocalDate(2025, 5, 31))
        val format = app.client.Services.cborConfig
        // Encode then decode must give back a Season equal to the original.
        assertEquals(season, format.decodeFromByteArray(Tournament.Season.serializer(), format.encodeToByteArray(Tournament.Season.serializer(), season)))
    }
}
