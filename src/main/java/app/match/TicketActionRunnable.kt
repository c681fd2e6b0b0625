package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import io.reactivex.functions.Action

// Shared action class; kind selects which target and action to run.
internal class TicketActionRunnable(
    private val target: Any,
    private val kind: Int,
) : Action {

    override fun run() {
        // Any kind other than 0 casts target to TicketDetailUiModel; a mismatched target throws
        // ClassCastException.
        when (kind) {
            0 -> (target as FeedViewModel2).loadingSubject.onNext(false)
            else -> (target as TicketDetailUiModel).savedTicket()
        }
    }
}
