/*
 * Converts each database ticket to its UI model, then casts the result of Kotlin's standard map to
 * ArrayList.
 */
package app.feed2

import app.feed.model.TicketDetailDBModel
import se.velrivik.pitch.model.entities.ticket.model.toUiModel

object UiModelListMapper : (MutableList<TicketDetailDBModel>) -> ArrayList<Any?> {
    override fun invoke(list: MutableList<TicketDetailDBModel>): ArrayList<Any?> {
        return list.map { it.toUiModel() } as ArrayList<Any?>
    }
}
