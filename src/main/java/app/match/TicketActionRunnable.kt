package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

// Shared action class; kind selects which target and action to run.
internal class TicketActionRunnable(
    private val target: Any,
    private val kind: Int,
) : fw.a_2 {

    override fun run() {
        // Any kind other than 0 casts target to TicketDetailUiModel; a mismatched target throws
        // ClassCastException.
        when (kind) {
            0 -> (target as FeedViewModel2).loadingSubject.d(false)
            else -> (target as TicketDetailUiModel).savedTicket()
        }
    }
}
