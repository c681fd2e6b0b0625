/*
 * Signs in an email user, loads tickets through featureFlags.loadTickets with the arguments 1 and
 * 20, and checks the returned ticket's section, row and seat and its match type.
 */
package app.feed2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.model.entities.ticket.TicketType
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class TicketDetailsRepositoryTest {
    @Test
    fun theUsersTicketsLoadFromTheStandInAsMatchTickets() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)

        // blockingGet holds the test thread until the request finishes or fails.
        val page = app.subcomponent.featureFlags.loadTickets(1, 20).blockingGet()

        assertEquals(listOf(Triple("B", "4", "12")), page.data.map { Triple(it.section, it.row, it.seat) })
        // single() also fails the test if more than one ticket comes back.
        assertEquals(TicketType.MATCH, page.data.single().type)
    }
}
