package app.tortavo

import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class BestPlayersByOrderTest {

    // The team screen's leaders: one player per statistic, ties to the first, none without a value.
    @Test
    fun teamScreenShowsEachStatisticsLeader() {
        val players = listOf(
            Player(name = "A", goals = 5, assists = 2),
            Player(name = "B", goals = 5, assists = 3),
            Player(name = "C", goals = 1)
        )

        val leaders = BestPlayersByOrder(PlayersOrder.teamsFragmentItems.toTypedArray())(players)

        assertEquals(mapOf(PlayersOrder.GOALS to "A", PlayersOrder.ASSISTS to "B"), leaders.mapValues { it.value.name })
    }
}
