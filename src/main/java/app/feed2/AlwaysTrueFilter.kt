/*
 * Predicate over ticket detail records that accepts every ticket unconditionally.
 */
package app.feed2

import app.feed.model.TicketDetailDBModel

object AlwaysTrueFilter : (TicketDetailDBModel) -> Boolean {
    override fun invoke(ticket: TicketDetailDBModel): Boolean = true
}
