/*
 * Holds one ticket's display details: its type, team logos, code, seating location, stadium, match
 * kick-off, owner and display URL. Nullable fields may be absent for a ticket.
 */
package app.feed.model

import se.velrivik.pitch.model.entities.ticket.TicketType
import java.util.Date

data class TicketDetailDBModel(
    val id: Long,
    val type: TicketType,
    val homeTeamLogoUrl: String,
    val awayTeamLogoUrl: String?,
    val code: String,
    val entrance: String?,
    val row: String?,
    val seat: String?,
    val section: String,
    val stadium: String?,
    val tribune: String,
    val ticketName: String?,
    val cardNumber: String?,
    val kickOffDate: Date?,
    val priceType: String?,
    val ownerFullName: String?,
    val description: String,
    val displayUrl: String?
)
