package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

// kind 0 clears the story's sending flag, any other kind resets the ticket's stored status.
class StatusResetRunnable(val target: Any?, val kind: Int) : fw.a_2 {
    override fun run() {
        // The target must fit the kind, or the cast throws. A null target throws as well.
        when (kind) {
            0 -> {
                (target as StoryViewModel2).isSending.d(false)
            }
            else -> {
                (target as TicketDetailUiModel).storeStatus(false)
            }
        }
    }
}
