package se.velrivik.pitch.model.entities.ticket.api

import com.google.gson.annotations.SerializedName
import java.util.Date
import se.velrivik.pitch.model.entities.ticket.TicketType

/** A ticket of the user as the backend lists it. */
data class TicketDetailResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("section") val section: String? = null,
    @SerializedName("row") val row: String? = null,
    @SerializedName("seat") val seat: String? = null,
    @SerializedName("type") val type: TicketType? = null,
    @SerializedName("home_team_logo_url") val homeTeamLogoUrl: String? = null,
    @SerializedName("away_team_logo_url") val awayTeamLogoUrl: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("entrance") val entrance: String? = null,
    @SerializedName("stadium") val stadium: String? = null,
    @SerializedName("tribune") val tribune: String? = null,
    @SerializedName("ticket_name") val ticketName: String? = null,
    @SerializedName("card_number") val cardNumber: String? = null,
    @SerializedName("kick_off_date") val kickOffDate: Date? = null,
    @SerializedName("price_type") val priceType: String? = null,
    @SerializedName("owner_full_name") val ownerFullName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("display_url") val displayUrl: String? = null
)
