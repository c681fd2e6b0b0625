/*
 * Drives a ticket's save state through a save, an error, a second save, a saved result, a delete
 * and a stored deletion, recording each distinct state its LiveData emits. Every action is
 * followed by idling the main looper, so that posted updates arrive before the next action runs.
 */
package se.velrivik.pitch.model.entities.ticket.model

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.ticket.TicketType
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel.TicketSaveState

/** The ticket's save button state: a save or delete in progress, its error, and the stored result after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketDetailUiModelTest {

    @Test
    fun theSaveStateFollowsTheRequestAndThenItsResult() {
        val ticket = TicketDetailUiModel(1, TicketType.MATCH, "home.png", code = "A1", section = "S", tribune = "T", description = "Derby")
        val states = mutableListOf<TicketSaveState>()
        // Only changes are recorded, so repeated emissions of one state add nothing; the first
        // entry is the initial UNSAVED state, delivered when the observer attaches.
        ticket.ticketState.observeForever { if (states.lastOrNull() != it) states += it }
        // Without idling, a posted value waits in the main looper's queue and can be replaced by
        // the next action's value before it is ever observed.
        fun step(action: () -> Unit) { action(); shadowOf(Looper.getMainLooper()).idle() }

        step { ticket.saveTicket() }
        // The error handler takes a callback, which is empty here; the state moves to ERROR.
        step { ticket.errorTicketLoading(IllegalStateException()) {} }
        step { ticket.saveTicket() }
        step { ticket.savedTicket() }
        step { ticket.deleteTicket() }
        // Storing a deletion ends at DELETE rather than SAVED.
        step { ticket.storeStatus(deleted = true) }

        assertEquals(listOf(TicketSaveState.UNSAVED, TicketSaveState.LOADING, TicketSaveState.ERROR, TicketSaveState.LOADING,
            TicketSaveState.SAVED, TicketSaveState.LOADING, TicketSaveState.DELETE), states)
    }
}
