package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import io.reactivex.functions.Action

// kind 0 clears the story's sending flag, any other kind resets the ticket's stored status.
class StatusResetRunnable(val target: Any?, val kind: Int) : Action {
    override fun run() {
        // The target must fit the kind, or the cast throws. A null target throws as well.
        when (kind) {
            0 -> {
                (target as StoryViewModel2).isSending.onNext(false)
            }
            else -> {
                (target as TicketDetailUiModel).storeStatus(false)
            }
        }
    }
}
