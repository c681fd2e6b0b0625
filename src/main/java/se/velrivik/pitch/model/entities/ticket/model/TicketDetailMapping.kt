package se.velrivik.pitch.model.entities.ticket.model

import se.velrivik.pitch.model.entities.ticket.TicketType
import se.velrivik.pitch.model.entities.ticket.api.TicketDetailResponse

/** The ticket as the tickets screen shows it; a ticket with no type is a match ticket, missing texts are empty. */
fun TicketDetailResponse.toUiModel() = TicketDetailUiModel(
    id = id,
    type = type ?: TicketType.MATCH,
    homeTeamLogoUrl = homeTeamLogoUrl.orEmpty(),
    awayTeamLogoUrl = awayTeamLogoUrl,
    code = code.orEmpty(),
    entrance = entrance,
    row = row,
    seat = seat,
    section = section.orEmpty(),
    stadium = stadium,
    tribune = tribune.orEmpty(),
    ticketName = ticketName,
    cardNumber = cardNumber,
    kickOffDate = kickOffDate,
    priceType = priceType,
    ownerFullName = ownerFullName,
    description = description.orEmpty(),
    displayUrl = displayUrl
)

/** A stored ticket as the tickets screen shows it (the tickets list's offline fallback). */
fun app.feed.model.TicketDetailDBModel.toUiModel() = TicketDetailUiModel(
    id, type, homeTeamLogoUrl, awayTeamLogoUrl, code, entrance, row, seat, section, stadium, tribune,
    ticketName, cardNumber, kickOffDate, priceType, ownerFullName, description, displayUrl
)
